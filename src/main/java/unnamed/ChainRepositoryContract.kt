package unnamed

/** Room DAO of the scripts table. */
interface ChainRepositoryContract {
    suspend fun loadScript(id: Int): ScriptEntity?
}
