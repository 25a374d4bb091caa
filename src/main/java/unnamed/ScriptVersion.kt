package unnamed

/** One row of the script_versions table: a saved copy of a script's pages. */
data class ScriptVersion(
    val id: Int,
    val scriptId: Int,
    val codePages: List<String>,
    val pageNames: List<String>,
    val timestamp: Long,
    val label: String?
)
