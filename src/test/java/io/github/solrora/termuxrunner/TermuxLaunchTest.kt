/*
 * Tests the launch of a script in Termux under Robolectric, with the application and component
 * that TestHost builds afresh for each test. The launcher sends one RUN_COMMAND service intent
 * whose bash command carries the script's code, its exports and the invocation, and it records a
 * run whose exit code stays -1 until the end is reported. The tests take Termux's part through
 * report, which writes the end line to the socket that the command names; the run then gets its
 * exit code and, if the script asks for it, a notification. Other tests cover the permission flow
 * through the view model and heartbeat watching by HeartbeatService.
 */
package io.github.solrora.termuxrunner

import android.app.NotificationManager
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.service.HeartbeatService
import java.net.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AutomationExecutorContract
import unnamed.AutomationType
import unnamed.ChainRepositoryContract
import unnamed.CloseEvent
import unnamed.ExecutionRepository
import unnamed.ForegroundBehavior
import unnamed.InteractionMode
import unnamed.MessageEvent
import unnamed.PermissionRequestEvent
import unnamed.Script
import unnamed.ScriptExecution
import unnamed.ScriptRunnerViewModel
import unnamed.TriggerSource
import unnamed.with

@RunWith(RobolectricTestRunner::class)
class TermuxLaunchTest {
    private val app = TestHost.app()
    private val component = TestHost.component(app)
    private val executions = component.executionRepositoryProvider.get() as ExecutionRepository

    /**
     * The assertions look up notification id 3, the same number as this script's first argument;
     * only notifyOnResult varies between calls.
     */
    private fun script(notifyOnResult: Boolean) = Script(
        3, 0, 30000, 10000, ForegroundBehavior.KEEP_OPEN, InteractionMode.NONE, null, "Nightly backup", "bash", "sh", "sudo", "-e",
        null, null, listOf("echo one", "echo two"), listOf("main", "more"), emptyList(), emptyList(), emptyList(), emptyList(),
        mapOf("SCRIPT_ENV" to "1"), false, true, false, false, false, notifyOnResult
    )

    /** The service intents that the app started in Termux so far. */
    private fun sentToTermux() = shadowOf(app).allStartedServices.filter { it.component?.packageName == "com.termux" }

    /**
     * Polls until the run's exit code is no longer -1, the value it holds while running, then
     * reads the row again because await returns nothing; if no end is reported, await gives up and
     * the row comes back still at -1.
     */
    private fun awaitRun(id: Long): ScriptExecution {
        TestHost.await { runBlocking { executions.getLatest().single { it.id == id }.exitCode != -1 } }
        return runBlocking { executions.getLatest().single { it.id == id } }
    }

    @Test
    fun launchSendsOneRunCommandAndRecordsTheRunThatTermuxReportsBack() = runBlocking {
        val launcher = component.createLauncher()
        launcher.launch(script(notifyOnResult = true), cmdPrefix = "", envVars = mapOf("RUN_ENV" to "2"), args = "--fast now")

        val intent = sentToTermux().single()
        assertEquals("com.termux.RUN_COMMAND", intent.action)
        assertEquals("com.termux.app.RunCommandService", intent.component!!.className)
        assertEquals("/data/data/com.termux/files/usr/bin/bash", intent.getStringExtra("com.termux.RUN_COMMAND_PATH"))
        // Element 1 of the arguments holds the whole command text that the assertions below
        // search.
        val command = intent.getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        // The two code pages are joined line by line into a quoted heredoc, so the shell does not
        // expand them.
        assertTrue(command, command.contains("<<'__SCRIPT_EOF__'\necho one\necho two\n__SCRIPT_EOF__\n"))
        // The script's own variables are exported before those passed to launch, each value in
        // single quotes.
        assertTrue(command, command.contains("export SCRIPT_ENV='1'\nexport RUN_ENV='2'\n"))
        // The name "Nightly backup" becomes Nightly_backup.sh, and the runtime arguments follow
        // unquoted.
        assertTrue(command, command.contains("\nbash -e '/data/data/com.termux/files/home/.script_runner/Nightly_backup.sh' --fast now\n"))
        assertEquals("0", intent.getStringExtra("com.termux.RUN_COMMAND_SESSION_ACTION"))

        // Before any report, exactly one run exists: manual, with the passed arguments and exit
        // code -1.
        val first = executions.getLatest().single()
        assertEquals(listOf(3, -1, TriggerSource.MANUAL, "--fast now"), listOf(first.scriptId, first.exitCode, first.source, first.runtimeArgs))
        // "EXIT_OK" gives exit code 0 here, and "EXIT_FAIL" gives 1 further down.
        report(command, "EXIT_OK")
        assertEquals(0, awaitRun(first.id).exitCode)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(3)
        assertEquals("Finished successfully", shadowOf(notification).contentText)

        // A launch tied to an automation needs real script and automation rows to refer to.
        val scriptId = (component.scriptDaoProvider.get() as ChainRepositoryContract).insertScript(bashScript("Nightly backup", "echo one")).toInt()
        val automationId = (component.automationDaoProvider.get() as AutomationExecutorContract).insertAutomation(
            AutomationEntity(0, scriptId, 0, 0, 0, 23, 59, 1_000, 0, AutomationType.ONE_TIME, null, null, null, null, null, null,
                "Nightly", "", "sudo", null, emptyList(), emptyMap(), true, true, false, false)
        ).toInt()
        // With cmdPrefix left out, the command gains a sudo prefix, whereas the empty cmdPrefix of
        // the first launch left none.
        launcher.launch(script(notifyOnResult = false), automationId = automationId)
        val second = sentToTermux()[1].getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        assertTrue(second, second.contains("\nsudo bash -e '/data/data/com.termux/files/home/.script_runner/Nightly_backup.sh'\n"))
        val run = executions.getLatest().single { it.id != first.id }
        assertEquals(TriggerSource.AUTOMATION, run.source)
        report(second, "EXIT_FAIL")
        assertEquals(1, awaitRun(run.id).exitCode)
    }

    @Test
    fun withoutThePermissionNothingIsSentUntilTheUserAllowsIt() {
        val events = mutableListOf<Any>()
        val viewModel = ScriptRunnerViewModel(app, component.createLauncher())
        // The unconfined collector appends each event as it is emitted, so the list is current
        // right after each call.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events.add(it) } }
        val script = script(notifyOnResult = false)

        // Without the permission, runScript only asks for it and keeps the script as pending.
        viewModel.runScript(script, "a", null, null)
        assertEquals("com.termux.permission.RUN_COMMAND", (events.single() as PermissionRequestEvent).permission)
        assertSame(script, viewModel.pendingScript)
        viewModel.onPermissionResult(false)
        // The refusal's message shows, and the screen closes.
        assertEquals(R.string.run_command_permission_denied, (events[events.size - 2] as MessageEvent).message.id)
        assertSame(CloseEvent, events.last())
        assertNull(viewModel.pendingScript)
        assertTrue(sentToTermux().isEmpty())

        viewModel.runScript(script, "a", null, null)
        // The grant must come before onPermissionResult(true), and the send happens in the
        // background, hence the wait.
        shadowOf(app).grantPermissions("com.termux.permission.RUN_COMMAND")
        viewModel.onPermissionResult(true)
        TestHost.await { sentToTermux().isNotEmpty() }
        assertEquals("com.termux.RUN_COMMAND", sentToTermux().single().action)
    }

    @Test
    fun aRunThatSendsHeartbeatsIsWatchedUntilItEndsAndToldAsNotRespondingWhenTheyStop() = runBlocking {
        val script = script(notifyOnResult = false).with(useHeartbeat = true, heartbeatInterval = 1_000, heartbeatTimeout = 5_000)
        fun watches() = shadowOf(app).allStartedServices.filter { it.component?.className == HeartbeatService::class.java.name }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        component.createLauncher().launch(script)
        val command = sentToTermux().single().getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        // The heartbeat loop writes to its own port every second, here paired with the 1 000 ms
        // interval.
        val port = Regex("while sleep 1; do echo > /dev/tcp/127.0.0.1/(\\d+); done").find(command)!!.groupValues[1].toInt()
        assertTrue(command, command.contains("fi > /dev/tcp/127.0.0.1/") && command.contains("\nkill \$HEARTBEAT_PID\n"))
        // One connection counts as one beat; together with the launch it brings the
        // HeartbeatService starts to two.
        Socket("127.0.0.1", port).close()
        TestHost.await { watches().size == 2 }

        val beat = watches().last()
        assertEquals(HeartbeatService.ACTION_BEAT, beat.action)
        // Robolectric records started services without running them, so the test builds one with
        // the beat intent.
        val service = Robolectric.buildService(HeartbeatService::class.java, beat).create().startCommand(0, 1)
        // With the 5 000 ms timeout, nothing shows after 4 s; after 6 s in all, the not-responding
        // notification appears.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(notifications.getNotification(3))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("Stopped sending heartbeats", shadowOf(notifications.getNotification(3)).contentText)

        // Clearing the notifications lets the last check tell whether the stop ended the watch.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        service.withIntent(beat).startCommand(0, 2)
        report(command, "EXIT_OK")
        TestHost.await { watches().size == 3 }
        assertEquals(HeartbeatService.ACTION_STOP, watches().last().action)
        service.withIntent(watches().last()).startCommand(0, 3)
        // Ten seconds is twice the timeout, so a watch still running would have posted again.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertNull(notifications.getNotification(3))
    }
}
