package io.github.solrora.termuxrunner.data.receiver

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AutomationExecutorContract
import unnamed.ChainRepositoryContract
import unnamed.TaskRunner2
import unnamed.copy

/**
 * Runs the automation named by "automation_id" once, now, on an event rather than its schedule:
 * it checks no constraints, saves no run times and schedules nothing.
 */
class EventAutomationWorker(
    context: Context,
    parameters: WorkerParameters,
    private val executor: AutomationExecutorContract,
    private val chainRepository: ChainRepositoryContract,
    private val taskRunner: TaskRunner2
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        val automation = executor.loadAutomation(inputData.getInt("automation_id", -1)) ?: return Result.failure()
        val script = chainRepository.loadScript(automation.scriptId)?.copy(reuseSession = true) ?: return Result.failure()
        taskRunner.launch(
            script = script.toDomain(),
            cmdPrefix = automation.runtimePrefix,
            envVars = automation.runtimeEnv,
            args = automation.runtimeArgs,
            automationId = automation.id
        )
        return Result.success()
    }
}
