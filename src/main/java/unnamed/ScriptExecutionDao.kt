package unnamed

/** Room DAO of the script_executions table: the recorded runs of scripts. */
interface ScriptExecutionDao {
    suspend fun insert(execution: ScriptExecution): Long

    suspend fun setResult(id: Long, exitCode: Int, durationMs: Long)

    /** The latest 200 runs, newest first. */
    suspend fun getLatest(): List<ScriptExecution>
}
