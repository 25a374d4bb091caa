package unnamed

/** Room DAO of the script_versions table. */
interface ScriptVersionDao {
    /** The versions of a script, newest first. */
    suspend fun getVersions(scriptId: Int): List<ScriptVersion>

    suspend fun getLatestVersion(scriptId: Int): ScriptVersion?

    suspend fun getVersion(id: Int): ScriptVersion?

    /** All versions, newest first. */
    suspend fun getAllVersions(): List<ScriptVersion>

    suspend fun insertVersion(version: ScriptVersion): Long
}
