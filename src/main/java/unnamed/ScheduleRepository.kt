package unnamed

/** The automation chains (automation_chains). */
class ScheduleRepository(private val scheduleDao: ScheduleDao)
