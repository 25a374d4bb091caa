package unnamed

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity

/** Reads and changes automations and keeps their alarms in step. */
class AutomationScheduler(private val automationDao: AutomationExecutorContract, private val rescheduler: Rescheduler) {
    suspend fun loadAutomation(id: Int): AutomationEntity? = automationDao.loadAutomation(id)

    suspend fun getAutomationByCode(code: String): AutomationEntity? = automationDao.getAutomationByCode(code)

    /** Stores the state; an enabled automation gets its next run's alarm, a disabled one loses it. */
    suspend fun setEnabled(id: Int, enabled: Boolean) {
        val automation = automationDao.loadAutomation(id) ?: return
        val updated = automation.copy(
            isEnabled = enabled,
            nextRunTimestamp = if (enabled) AutomationUtils.calculateNextRun(automation, System.currentTimeMillis()) else null
        )
        automationDao.saveAutomation(updated)
        if (enabled) rescheduler.reschedule(updated) else rescheduler.cancel(updated)
    }

    suspend fun getAllAutomations(): List<AutomationEntity> = automationDao.getAllAutomations()

    /** Deletes the automation (its runs' log and its chains go with it) and its alarm. */
    suspend fun delete(automation: AutomationEntity) {
        rescheduler.cancel(automation)
        automationDao.deleteAutomation(automation)
    }

    /** Stores the exit code (0 is success) of the automation's last run. */
    suspend fun recordResult(id: Int, exitCode: Int) {
        automationDao.loadAutomation(id)?.let { automationDao.saveAutomation(it.copy(lastExitCode = exitCode)) }
    }

    /** Runs the steps of the chains that a run of automation [id] triggers, as its result allows. */
    suspend fun runChains(id: Int, success: Boolean, chains: ScheduleRepository) = rescheduler.runSteps(chains.stepsAfter(id, success))

    /**
     * Inserts a new automation (id 0) or stores an edited one, with its next run. An enabled one
     * gets that run's alarm, a disabled one loses its alarm.
     */
    suspend fun save(automation: AutomationEntity) {
        val nextRun = AutomationUtils.calculateNextRun(automation, System.currentTimeMillis())
        var saved = automation.copy(nextRunTimestamp = if (automation.isEnabled) nextRun else null)
        if (saved.id == 0) saved = saved.copy(id = automationDao.insertAutomation(saved).toInt()) else automationDao.saveAutomation(saved)
        if (saved.isEnabled) rescheduler.reschedule(saved) else rescheduler.cancel(saved)
    }
}
