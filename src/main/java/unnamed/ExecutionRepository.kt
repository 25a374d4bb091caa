/*
 * Passes run records straight through to the script-execution DAO: record inserts a run, and
 * setResult later stores that run's exit code and duration by id.
 */
package unnamed

/** The recorded runs of scripts (script_executions). */
class ExecutionRepository(executionDao: ExecutionDao) {
    private val dao: ScriptExecutionDao = executionDao

    suspend fun record(execution: ScriptExecution): Long = dao.insert(execution)

    suspend fun setResult(id: Long, exitCode: Int, durationMs: Long) = dao.setResult(id, exitCode, durationMs)

    suspend fun getLatest(): List<ScriptExecution> = dao.getLatest()
}
