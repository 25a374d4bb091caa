package unnamed

/** The automation run logs (automation_logs). */
class HistoryRepository(private val historyDao: HistoryDao)
