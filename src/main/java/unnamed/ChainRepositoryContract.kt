package unnamed

/** Room DAO of the scripts table. */
interface ChainRepositoryContract {
    suspend fun loadScript(id: Int): ScriptEntity?

    suspend fun getScriptByAdbCode(adbCode: String): ScriptEntity?

    /** All scripts, newest id first. */
    suspend fun loadScripts(): List<ScriptEntity>

    suspend fun getAllScripts(): List<ScriptEntity>

    suspend fun insertScript(script: ScriptEntity): Long

    /** Writes every column of the row with the script's id. */
    suspend fun updateScript(script: ScriptEntity): Int
}
