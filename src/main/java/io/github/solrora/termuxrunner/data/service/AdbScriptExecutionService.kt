/*
 * Each start command first puts the service in the foreground, then reads the code and target type
 * from the intent and hands them to a coroutine on the IO dispatcher, so the lookups and the
 * launch stay off the main thread. run resolves the target through the application's entry point:
 * for "automation" it finds the automation by its code and loads that automation's script,
 * otherwise it finds the script by its ADB code. Every coroutine ends in stopSelf(startId),
 * whether it launched, found nothing or threw. onDestroy cancels the scope that any unfinished run
 * is on.
 */
package io.github.solrora.termuxrunner.data.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import io.github.solrora.termuxrunner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.NotificationHelper
import unnamed.ServiceKey
import unnamed.copy

/**
 * Started in the foreground by AdbTriggerActivity: runs in Termux the script whose adbCode is the
 * given code, or, with target type "automation", the automation whose automationCode it is.
 */
class AdbScriptExecutionService : Service() {
    /**
     * SupervisorJob keeps one failed run from cancelling the scope, so the runs of later start
     * commands can still launch on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Comes before any other work, because a service started with startForegroundService must
        // call startForeground soon after it starts.
        startForeground(NOTIFICATION_ID, NotificationHelper(this).serviceNotification(R.string.adb_trigger_running))
        val code = intent?.getStringExtra(EXTRA_ADB_CODE)
        // Without a target-type extra, the code is read as a script's ADB code.
        val targetType = intent?.getStringExtra(EXTRA_TARGET_TYPE) ?: "script"
        scope.launch {
            try {
                // A null code, as from a null intent, skips the run but still reaches the finally
                // block, so the service is still stopped.
                if (code != null) run(code, targetType)
            } catch (e: Exception) {
                Log.e(TAG, "ADB trigger $code failed", e)
            } finally {
                // stopSelf with this start's id stops the service only if no later start command
                // has come in since, so a slower earlier run does not end the service under a
                // newer one.
                stopSelf(startId)
            }
        }
        // Not sticky, so a killed service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    private suspend fun run(code: String, targetType: String) {
        // The dependencies are taken from the application component through the ServiceKey entry
        // point on each run.
        val appComponent = EntryPointAccessors.fromApplication(this, ServiceKey::class.java)
        val scripts = appComponent.scriptDaoProvider.get()
        if (targetType == "automation") {
            val automation = appComponent.automationSchedulerProvider.get().getAutomationByCode(code)
            // The script is loaded only when an automation was found, and a miss in either lookup
            // is logged and ends the run.
            val script = automation?.let { scripts.loadScript(it.scriptId) }
            if (automation == null || script == null) {
                Log.e(TAG, "No automation for code: $code")
                return
            }
            // Automation runs force reuseSession on, and they pass the automation's prefix,
            // environment, arguments and id, as EventAutomationWorker does.
            appComponent.createLauncher().launch(
                script = script.copy(reuseSession = true).toDomain(),
                cmdPrefix = automation.runtimePrefix,
                envVars = automation.runtimeEnv,
                args = automation.runtimeArgs,
                automationId = automation.id
            )
        } else {
            val script = scripts.getScriptByAdbCode(code)
            if (script == null) {
                Log.e(TAG, "No script for code: $code")
                return
            }
            // A plain script trigger launches with the script's own settings and no runtime
            // extras.
            appComponent.createLauncher().launch(script.toDomain())
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AdbScriptExecution"
        private const val NOTIFICATION_ID = 0x0adb
        private const val EXTRA_ADB_CODE = "io.github.solrora.termuxrunner.adb_code"
        private const val EXTRA_TARGET_TYPE = "io.github.solrora.termuxrunner.target_type"
    }
}
