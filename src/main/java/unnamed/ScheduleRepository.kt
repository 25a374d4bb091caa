package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The automation chains (automation_chains). When a run of a chain's trigger automation ends, each
 * step whose condition the run's result meets runs its target automation, in the steps' order.
 */
class ScheduleRepository(scheduleDao: ScheduleDao) {
    private val chainDao: AutomationChainDao = scheduleDao

    suspend fun getChains(): List<AutomationChainEntity> = chainDao.getAllChains()

    suspend fun saveChain(chain: AutomationChainEntity) = chainDao.saveChain(chain)

    suspend fun deleteChain(id: Int) = chainDao.deleteChain(id)

    /** The steps to run now that a run of automation [automationId] ended, with [success] or not. */
    suspend fun stepsAfter(automationId: Int, success: Boolean): List<AutomationChainStepExportDto> =
        chainDao.getChainsForAutomation(automationId).flatMap { steps(it.steps) }.filter { step ->
            when (step.condition) {
                "ALWAYS" -> true
                "ON_FAILURE" -> !success
                else -> success
            }
        }

    companion object {
        /** When a step runs: after a successful run of the trigger, after a failed one, or after any. */
        @JvmField
        val CONDITIONS = listOf("ON_SUCCESS", "ON_FAILURE", "ALWAYS")

        @JvmField
        val STEPS = ListSerializer(AutomationChainStepExportDto.Companion.serializer())

        /** A step with all its fields given. */
        fun step(targetAutomationId: Int, condition: String, envPassThrough: Map<String, String>) =
            AutomationChainStepExportDto(7, targetAutomationId, condition, envPassThrough)

        /** A chain's steps from their JSON in the steps column. */
        fun steps(json: String): List<AutomationChainStepExportDto> = Json.decodeFromString(STEPS, json)

        fun stepsJson(steps: List<AutomationChainStepExportDto>): String = Json.encodeToString(STEPS, steps)
    }
}
