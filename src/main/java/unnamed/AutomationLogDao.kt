package unnamed

/** Room DAO of the automation_logs table. */
interface AutomationLogDao {
    suspend fun insertLog(entry: HistoryEntry)
}
