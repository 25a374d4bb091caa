package unnamed

/** The saved versions of scripts (script_versions). */
class PresetRepository(presetDao: PresetDao) {
    private val versions: ScriptVersionDao = presetDao

    /** Saves the pages and their names as the script's newest version. */
    suspend fun saveVersion(scriptId: Int, codePages: List<String>, pageNames: List<String>, label: String?) {
        versions.insertVersion(ScriptVersion(0, scriptId, codePages, pageNames, System.currentTimeMillis(), label))
    }

    /** The versions of a script, newest first. */
    suspend fun getVersions(scriptId: Int): List<ScriptVersion> = versions.getVersions(scriptId)
}
