/*
 * Checks under Robolectric that an adb code handed to AdbTriggerActivity ends up as a command sent
 * to Termux. Each test instance first stores a bash script whose adb code is backup. A test then
 * starts the activity with an intent and runs by hand the execution service that the activity
 * started. It reads the command from the intent that reached Termux. The second test adds an
 * automation with its own code and targets it, so the command carries that automation's env,
 * prefix and arguments.
 */
package io.github.solrora.termuxrunner

import android.content.Intent
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.service.AdbScriptExecutionService
import io.github.solrora.termuxrunner.ui.features.adbtrigger.AdbTriggerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AutomationExecutorContract
import unnamed.AutomationType
import unnamed.ChainRepositoryContract

@RunWith(RobolectricTestRunner::class)
class AdbTriggerTest {
    private val app = TestHost.app()
    private val component = TestHost.component(app)
    private val scripts = component.scriptDaoProvider.get() as ChainRepositoryContract

    /**
     * Inserted when the test instance is built, so each test starts with this script stored; the
     * second test links its automation to this id.
     */
    private val scriptId = runBlocking {
        scripts.insertScript(
            bashScript("Backup", "tar czf b.tgz .", adbCode = "backup")
        ).toInt()
    }

    /** What `adb shell am start` hands the activity, and the command Termux then gets from the service. */
    private fun trigger(code: String, targetType: String?): String? {
        val intent = Intent(app, AdbTriggerActivity::class.java).putExtra("io.github.solrora.termuxrunner.adb_code", code)
        targetType?.let { intent.putExtra("io.github.solrora.termuxrunner.target_type", it) }
        val activity = Robolectric.buildActivity(AdbTriggerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // The activity only hands the code on; the test runs the one service it started by hand,
        // because Robolectric does not run started services itself.
        val serviceIntent = shadowOf(app).allStartedServices.single { it.component?.className == AdbScriptExecutionService::class.java.name }
        val service = Robolectric.buildService(AdbScriptExecutionService::class.java, serviceIntent).create().startCommand(0, 1)
        TestHost.await { shadowOf(service.get()).isStoppedBySelf }
        // Index 1 of the RUN_COMMAND arguments is the command string the tests check. The !! fails
        // the test when no intent, or more than one, reached Termux.
        return shadowOf(app).allStartedServices.singleOrNull { it.component?.packageName == "com.termux" }
            ?.getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
    }

    @Test
    fun anAdbCodeRunsItsScriptInTermux() {
        val command = trigger("backup", null)!!

        assertTrue(command, command.contains("tar czf b.tgz ."))
        assertTrue(command, command.contains("\nbash '/data/data/com.termux/files/home/.script_runner/Backup.sh'"))
    }

    @Test
    fun theAutomationTargetRunsTheAutomationWithItsPrefixEnvAndArguments() {
        runBlocking {
            (component.automationDaoProvider.get() as AutomationExecutorContract).insertAutomation(
                AutomationEntity(0, scriptId, 0, 0, 0, 23, 59, 1_000, 0, AutomationType.ONE_TIME, null, null, null, null, null, null,
                    "Nightly", "--full", "nice", "nightly", emptyList(), mapOf("MODE" to "adb"), true, true, false, false)
            )
        }

        val command = trigger("nightly", "automation")!!

        assertTrue(command, command.contains("export MODE='adb'\n"))
        assertTrue(command, command.contains("\nnice bash '/data/data/com.termux/files/home/.script_runner/Backup.sh' --full\n"))
    }
}
