package unnamed

/** One row of the automation_logs table: the end of one run of an automation. */
data class HistoryEntry(val id: Int, val automationId: Int, val timestamp: Long, val exitCode: Int, val message: String?)
