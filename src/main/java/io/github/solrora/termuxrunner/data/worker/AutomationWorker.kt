/*
 * Runs one stored automation as WorkManager work. It loads the automation by the id in the input
 * data and checks its Wi-Fi, charging and battery-level conditions against the device. If they
 * hold, it saves new last-run and next-run times, launches the linked script with the automation's
 * prefix, environment and arguments, and passes the saved copy to the rescheduler when a next run
 * exists.
 */
package io.github.solrora.termuxrunner.data.worker

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AutomationExecutorContract
import unnamed.AutomationUtils
import unnamed.ChainRepositoryContract
import unnamed.Rescheduler
import unnamed.ScriptLauncher
import unnamed.copy

/**
 * Background worker that executes a specific automation.
 * It fetches the automation configuration, evaluates system-level constraints
 * (e.g., Wi-Fi or charging), triggers the associated script, and manages
 * subsequent rescheduling for recurring automations.
 */
class AutomationWorker(
    context: Context,
    parameters: WorkerParameters,
    private val automationDao: AutomationExecutorContract,
    private val scriptDao: ChainRepositoryContract,
    private val launcher: ScriptLauncher,
    private val rescheduler: Rescheduler
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val automationId = inputData.getInt("automation_id", -1)

        // A missing id becomes -1. An automation that cannot be loaded (deleted, or no id) fails
        // the work, which WorkManager does not run again.
        val automation = automationDao.loadAutomation(automationId) ?: return Result.failure()

        // Evaluate system-level constraints (Wi-Fi, Charging, Battery)
        if (automation.requireWifi) {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null capabilities result makes isWifi false, so having no active network counts as
            // not on Wi-Fi.
            val isWifi = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            // This returns success rather than a retry, so the skipped run leaves both timestamps
            // unchanged and is not rescheduled.
            if (!isWifi) return Result.success()
        }

        if (automation.requireCharging || automation.batteryThreshold > 0) {
            val batteryManager = applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // With a null receiver this only returns the last sticky battery-changed broadcast,
            // which may be null, and nothing stays registered.
            val batteryStatus = applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            if (automation.requireCharging) {
                val isCharging = batteryManager.isCharging
                val batteryStatusCode = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
                // Charging passes if either BatteryManager.isCharging or the broadcast status
                // (charging or full) says so; only when both say no is the run skipped.
                val isPluggedIn = batteryStatusCode == BatteryManager.BATTERY_STATUS_CHARGING ||
                        batteryStatusCode == BatteryManager.BATTERY_STATUS_FULL
                if (!isCharging && !isPluggedIn) return Result.success()
            }

            if (automation.batteryThreshold > 0) {
                var currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                // A capacity of zero or below falls back to the broadcast's level, and -1 remains
                // if neither source gives one.
                if (currentLevel <= 0) {
                    currentLevel = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                }
                // An unknown level of -1 never blocks the run; with a threshold of 30, a level of
                // 25 skips it and 30 lets it through.
                if (currentLevel != -1 && currentLevel < automation.batteryThreshold) {
                    return Result.success()
                }
            }
        }

        // The same value goes into the stored copy and later decides whether to reschedule.
        val nextRunTimestamp = AutomationUtils.calculateNextRun(automation, System.currentTimeMillis())
        val updatedAutomation = automation.copy(
            lastRunTimestamp = System.currentTimeMillis(),
            nextRunTimestamp = nextRunTimestamp
        )
        // The save comes before the launch, so the timestamps are stored even when no script is
        // found.
        automationDao.saveAutomation(updatedAutomation)

        // reuseSession is forced on for the launched copy only; a missing script skips the launch
        // but not the save or the reschedule.
        scriptDao.loadScript(automation.scriptId)?.copy(reuseSession = true)?.let { script ->
            val stepExtras = inputData.keyValueMap
                .filterKeys { it.startsWith("chain_step_env_") }
                .mapKeys { it.key.removePrefix("chain_step_env_") }
                .mapValues { it.value.toString() }

            // Input keys like chain_step_env_FOO become FOO. Because they are added after
            // runtimeEnv, they override matching keys, so runtimeEnv A=1 plus chain_step_env_A=2
            // passes A=2.
            launcher.launch(
                script = script.toDomain(),
                cmdPrefix = automation.runtimePrefix,
                envVars = automation.runtimeEnv + stepExtras,
                args = automation.runtimeArgs,
                automationId = automation.id
            )
        }

        // A null next run means there is no further occurrence, so nothing is rescheduled.
        if (nextRunTimestamp != null) {
            rescheduler.reschedule(updatedAutomation)
        }

        return Result.success()
    }
}
