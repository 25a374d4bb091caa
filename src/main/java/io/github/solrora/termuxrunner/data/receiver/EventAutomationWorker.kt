package io.github.solrora.termuxrunner.data.receiver

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AutomationExecutorContract
import unnamed.ChainRepositoryContract
import unnamed.ScriptLauncher
import unnamed.copy

/**
 * Runs the automation named by "automation_id" once, now, on an event rather than its schedule:
 * it checks no constraints, saves no run times and schedules nothing.
 */
class EventAutomationWorker(
    context: Context,
    parameters: WorkerParameters,
    private val automationDao: AutomationExecutorContract,
    private val scriptDao: ChainRepositoryContract,
    private val launcher: ScriptLauncher
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        val automation = automationDao.loadAutomation(inputData.getInt("automation_id", -1)) ?: return Result.failure()
        val script = scriptDao.loadScript(automation.scriptId)?.copy(reuseSession = true) ?: return Result.failure()
        launcher.launch(
            script = script.toDomain(),
            cmdPrefix = automation.runtimePrefix,
            envVars = automation.runtimeEnv,
            args = automation.runtimeArgs,
            automationId = automation.id
        )
        return Result.success()
    }
}
