package unnamed

/** Finds the scripts that a trigger names, by id or by code. */
class ScriptRepository(private val scriptDao: ChainRepositoryContract) {
    suspend fun getScriptById(id: Int): ScriptEntity? = scriptDao.loadScript(id)

    suspend fun getScriptByCode(code: String): Result<ScriptEntity> = runCatching {
        scriptDao.getScriptByAdbCode(code) ?: throw NoSuchElementException("No script for code $code")
    }
}
