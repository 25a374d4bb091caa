/*
 * Drives automations end to end under Robolectric. An alarm broadcast to AutomationReceiver queues
 * AutomationWorker work, and the run sends a command to Termux, stores its times and sets the next
 * alarm; the boot receiver restores alarms. The tests share the component's script and automation
 * stores and read results from started service intents, shadow alarms and stored rows. An After
 * hook drains WorkManager before each application closes.
 */
package io.github.solrora.termuxrunner

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.github.solrora.termuxrunner.data.local.AppDatabase
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.data.receiver.AutomationReceiver
import io.github.solrora.termuxrunner.data.receiver.DeviceBootReceiver
import io.github.solrora.termuxrunner.data.worker.AutomationWorker
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AutomationChainEntity
import unnamed.AutomationChainStepExportDto
import unnamed.AutomationExecutorContract
import unnamed.AutomationType
import unnamed.AutomationUtils
import unnamed.ChainRepositoryContract
import unnamed.ScheduleRepository

@RunWith(RobolectricTestRunner::class)
class AutomationJobsTest {
    private val app = TestHost.app()
    private val component = TestHost.component(app)
    private val scripts = component.scriptDaoProvider.get() as ChainRepositoryContract
    private val automations = component.automationDaoProvider.get() as AutomationExecutorContract
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Gives a base automation with interval 3_600_000 ms, runtime args --hourly, prefix nice and
     * env FROM=automation; tests vary it through copy.
     */
    private fun automation(scriptId: Int, type: AutomationType, nextRun: Long?) = AutomationEntity(
        0, scriptId, 0, 0, 0, 23, 59, 1_000, 3_600_000, type, null, null, null, nextRun, null, null,
        "Hourly", "--hourly", "nice", null, emptyList(), mapOf("FROM" to "automation"), true, true, false, false
    )

    private fun insertScript(): Int = runBlocking {
        scripts.insertScript(
            bashScript("Sync", "sync")
        ).toInt()
    }

    /** The alarm of the automation [id] goes off. */
    private fun alarm(id: Int) =
        app.sendBroadcast(Intent().setComponent(ComponentName(app, AutomationReceiver::class.java)).putExtra("automation_id", id))

    /** The alarm of automation [id] goes off; once its run's work ends, the commands sent to Termux so far. */
    private fun runs(id: Int): Int {
        val work = WorkManager.getInstance(app)
        // Counting the tagged work first lets the wait tell this alarm's new work from earlier
        // runs; the wait ends once a new entry exists and all entries are finished.
        val before = work.getWorkInfosByTag(AutomationWorker::class.java.name).get().size
        alarm(id)
        TestHost.await { work.getWorkInfosByTag(AutomationWorker::class.java.name).get().let { all -> all.size > before && all.all { it.state.isFinished } } }
        // Counts every Termux intent started since the test began, not just this run's.
        return shadowOf(app).allStartedServices.count { it.component?.packageName == "com.termux" }
    }

    /**
     * The runs' work ends, and WorkManager's task thread does what their ends left it (the
     * rescheduling of the finished work), before the test's application and databases close.
     */
    @After
    fun workManagerIsDone() {
        val work = WorkManagerImpl.getInstance(app)
        TestHost.await { work.getWorkInfosByTag(AutomationWorker::class.java.name).get().all { it.state.isFinished } }
        TestHost.settle()
        // Queuing one more task on WorkManager's task thread and waiting for it lets tasks queued
        // earlier finish first. The wait gives up after 30 seconds without failing.
        val done = CountDownLatch(1)
        work.workTaskExecutor.executeOnTaskThread { done.countDown() }
        done.await(30, TimeUnit.SECONDS)
    }

    @Test
    fun anAlarmForAnAutomationRunsItsScriptInTermuxAndSetsTheNextAlarm() {
        // PERIODIC with no next run stored, so the run itself must compute the later alarm from
        // the interval.
        val automationId = runBlocking { automations.insertAutomation(automation(insertScript(), AutomationType.PERIODIC, null)).toInt() }

        alarm(automationId)
        TestHost.await { alarms.scheduledAlarms.isNotEmpty() }
        val sent = shadowOf(app).allStartedServices.filter { it.component?.packageName == "com.termux" }

        val command = sent.single().getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1]
        assertTrue(command, command.contains("export FROM='automation'\n"))
        assertTrue(command, command.contains("\nnice bash '/data/data/com.termux/files/home/.script_runner/Sync.sh' --hourly\n"))
        val stored = runBlocking { automations.loadAutomation(automationId)!! }
        assertTrue(stored.lastRunTimestamp!! > 0)
        // The one scheduled alarm fires at exactly the stored next run time.
        assertEquals(stored.nextRunTimestamp, alarms.scheduledAlarms.single().triggerAtTime)
        assertTrue(stored.nextRunTimestamp!! > System.currentTimeMillis())

        // The alarm of an automation deleted since ends its run's work as failed, not retried.
        runBlocking { automations.deleteAutomation(stored) }
        // runs returns the total Termux commands so far, so 1 means the deleted automation's alarm
        // sent nothing new.
        assertEquals(1, runs(automationId))
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(AutomationWorker::class.java.name).get().any { it.state == WorkInfo.State.FAILED })
    }

    @Test
    fun theEndOfAnAutomationsRunIsStoredAndLoggedAndRunsTheChainStepsThatItsResultAllowsWithTheirEnv() {
        val scriptId = insertScript()
        // Three ONE_TIME automations of one script differ only in runtime args: --trigger,
        // --success and --failure. Each command therefore shows which automation ran.
        val (trigger, onSuccess, onFailure) = listOf("trigger", "success", "failure").map { name ->
            runBlocking { automations.insertAutomation(automation(scriptId, AutomationType.ONE_TIME, null).copy(runtimeArgs = "--$name")).toInt() }
        }
        // Both steps follow the trigger automation in one chain; only the success step brings env
        // FROM=chain.
        val steps = listOf(
            AutomationChainStepExportDto(7, onFailure, "ON_FAILURE", emptyMap<String, String>()),
            AutomationChainStepExportDto(7, onSuccess, "ON_SUCCESS", mapOf("FROM" to "chain"))
        )
        runBlocking { (component.scheduleRepositoryProvider.get() as ScheduleRepository).saveChain(AutomationChainEntity(0, "After sync", trigger, ScheduleRepository.stepsJson(steps))) }
        fun commands() = shadowOf(app).allStartedServices.filter { it.component?.packageName == "com.termux" }
            .map { it.getStringArrayExtra("com.termux.RUN_COMMAND_ARGUMENTS")!![1] }

        alarm(trigger)
        TestHost.await { commands().isNotEmpty() }
        // Reporting EXIT_OK for the trigger's command marks its run a success, so only the
        // ON_SUCCESS step should add a second command.
        report(commands().single(), "EXIT_OK")
        TestHost.await { commands().size == 2 }
        // The pause gives an ON_FAILURE step, if one started, time to add a third command, which
        // would make single below fail.
        Thread.sleep(300)

        val step = commands().drop(1).single()
        assertTrue(step, step.contains("export FROM='chain'\n") && step.contains("Sync.sh' --success\n"))
        assertEquals(0, runBlocking { automations.loadAutomation(trigger) }!!.lastExitCode)
        // The query runs on the IO dispatcher and reads the trigger's first log row; moveToFirst
        // is true only when such a row exists.
        val log = runBlocking(Dispatchers.IO) {
            (component.appDatabaseProvider.get() as AppDatabase).query("SELECT exitCode, message FROM automation_logs WHERE automationId = ?", arrayOf(trigger))
                .use { listOf(it.moveToFirst(), it.getInt(0), it.getString(1)) }
        }
        assertEquals(listOf(true, 0, "Finished successfully"), log)
    }

    @Test
    fun aRunWaitsForWifiChargingAndTheBatteryLevelThatItsAutomationNeeds() {
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val id = runBlocking {
            automations.insertAutomation(automation(insertScript(), AutomationType.PERIODIC, null).copy(batteryThreshold = 30, requireCharging = true, requireWifi = true)).toInt()
        }
        fun wifi(on: Boolean) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { if (on) shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })

        // Each check turns on every condition but one: first no wifi, then no charging, then
        // capacity 25, which is under the threshold of 30. None of these may start a run.
        wifi(false)
        battery.setIsCharging(true)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        assertEquals(0, runs(id))
        wifi(true)
        battery.setIsCharging(false)
        assertEquals(0, runs(id))
        battery.setIsCharging(true)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 25)
        assertEquals(0, runs(id))
        // None of the blocked alarms stored a run time.
        assertNull(runBlocking { automations.loadAutomation(id) }!!.lastRunTimestamp)
        // A capacity equal to the threshold of 30 is enough, so with wifi and charging on, this
        // alarm runs the script.
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 30)
        assertEquals(1, runs(id))
    }

    @Test
    fun runNowOnADisabledAutomationRunsItAndSetsNoAlarm() {
        // The disabled automation still runs when its alarm broadcast arrives, but the run
        // schedules no next alarm.
        val id = runBlocking { automations.insertAutomation(automation(insertScript(), AutomationType.PERIODIC, null).copy(isEnabled = false)).toInt() }

        assertEquals(1, runs(id))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun afterBootEveryEnabledAutomationGetsItsAlarmBack() {
        val scriptId = insertScript()
        runBlocking {
            // Boot sets the alarm at the stored time of 5_000_000 even though it is long past; the
            // disabled WEEKLY one gets none.
            automations.insertAutomation(automation(scriptId, AutomationType.PERIODIC, 5_000_000))
            automations.insertAutomation(automation(scriptId, AutomationType.WEEKLY, 7_000_000).copy(isEnabled = false))
        }

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(ComponentName(app, DeviceBootReceiver::class.java)))
        TestHost.await { alarms.scheduledAlarms.isNotEmpty() }
        // The pause lets an alarm for the disabled automation, if one were set, appear before the
        // list is compared.
        Thread.sleep(100)

        assertEquals(listOf(5_000_000L), alarms.scheduledAlarms.map { it.triggerAtTime })
    }

    @Test
    fun nextRunFollowsEachScheduleType() {
        val at = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 4, 9, 30, 0); set(Calendar.MILLISECOND, 0) }
        // now is one minute after the scheduled time, so a next run equal to at has already
        // passed.
        val now = at.timeInMillis + 60_000
        fun next(type: AutomationType, change: (AutomationEntity) -> AutomationEntity = { it }) =
            AutomationUtils.calculateNextRun(change(automation(1, type, null).copy(scheduledTimestamp = at.timeInMillis)), now)
        fun day(offset: Int, hour: Int, minute: Int) = (at.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, offset); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        }.timeInMillis

        // A ONE_TIME automation whose time has passed has no next run; one whose time is still
        // ahead keeps that time.
        assertNull(next(AutomationType.ONE_TIME))
        assertEquals(now + 60_000, next(AutomationType.ONE_TIME) { it.copy(scheduledTimestamp = now + 60_000) })
        // PERIODIC adds the interval to the scheduled time, not to now; an interval of 0 gives no
        // next run.
        assertEquals(at.timeInMillis + 3_600_000, next(AutomationType.PERIODIC))
        assertNull(next(AutomationType.PERIODIC) { it.copy(intervalMillis = 0) })
        // 4 March 2026 is a Wednesday: the next Monday (2) or Friday (6) at 9:30 is the Friday.
        assertEquals(day(2, 9, 30), next(AutomationType.WEEKLY) { it.copy(daysOfWeek = listOf(Calendar.MONDAY, Calendar.FRIDAY)) })
        // WEEKLY with no days picked has no next run.
        assertNull(next(AutomationType.WEEKLY))
        // Day 31 gives the 31st of the current month at the scheduled 9:30, which is 27 days after
        // at and not yet passed.
        assertEquals(day(27, 9, 30), next(AutomationType.MONTHLY) { it.copy(scheduledDayOfMonth = 31) })
        // With the base window values, now falls inside the window, so the next run is now plus
        // the interval.
        assertEquals(now + 3_600_000, next(AutomationType.TIME_WINDOW))
        // A window of 8:00 to 9:00 has closed by 9:31, so the next run is 8:00 on the following
        // day.
        assertEquals(day(1, 8, 0), next(AutomationType.TIME_WINDOW) { it.copy(windowStartHour = 8, windowEndHour = 9, windowEndMinute = 0) })
        // A window from 22:00 to 2:00 spans midnight: 0:31 is in it, 10:31 waits for 22:00.
        val overMidnight = { automation: AutomationEntity -> automation.copy(windowStartHour = 22, windowEndHour = 2, windowEndMinute = 0) }
        assertEquals(now + 15 * 3_600_000, next(AutomationType.TIME_WINDOW) { overMidnight(it).copy(intervalMillis = 15 * 3_600_000L) })
        assertEquals(day(0, 22, 0), next(AutomationType.TIME_WINDOW, overMidnight))
        // The next day's 9:30 is pushed back by a random delay between 1_000 and 2_000 ms, and the
        // check allows both ends.
        val delayed = next(AutomationType.RANDOM_DELAY) { it.copy(randomDelayMinMillis = 1_000, randomDelayMaxMillis = 2_000) }!!
        assertTrue(delayed in day(1, 9, 30) + 1_000..day(1, 9, 30) + 2_000)
    }
}
