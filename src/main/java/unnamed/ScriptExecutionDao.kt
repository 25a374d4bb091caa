package unnamed

/** Room DAO of the script_executions table. */
interface ScriptExecutionDao
