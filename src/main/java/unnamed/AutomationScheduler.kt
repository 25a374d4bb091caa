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
}
