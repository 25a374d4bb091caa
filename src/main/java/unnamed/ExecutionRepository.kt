package unnamed

/** The recorded runs of scripts (script_executions). */
class ExecutionRepository(private val executionDao: ExecutionDao)
