package unnamed

/** Reads and changes automations and keeps their alarms in step. */
class AutomationScheduler(private val automationDao: AutomationExecutorContract, private val rescheduler: Rescheduler)
