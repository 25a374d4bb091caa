package unnamed

/** One recorded run of a script (a row of script_executions); exitCode is -1 until the run ends. */
data class ScriptExecution(
    val id: Long,
    val scriptId: Int,
    val scriptName: String,
    val timestamp: Long,
    val exitCode: Int,
    val durationMs: Long?,
    val runtimeArgs: String?,
    val source: TriggerSource,
    val errorMessage: String?
)
