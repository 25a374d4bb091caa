package unnamed

/** The automation run logs (automation_logs). */
class HistoryRepository(historyDao: HistoryDao) {
    private val logDao: AutomationLogDao = historyDao

    suspend fun insertLog(entry: HistoryEntry) = logDao.insertLog(entry)
}
