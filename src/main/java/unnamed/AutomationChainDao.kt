package unnamed

/** Room DAO of the automation_chains table. */
interface AutomationChainDao {
    suspend fun getAllChains(): List<AutomationChainEntity>

    suspend fun getChainsForAutomation(automationId: Int): List<AutomationChainEntity>

    /** Inserts a new chain (id 0) or replaces the stored one. */
    suspend fun saveChain(chain: AutomationChainEntity): Long

    suspend fun deleteChain(id: Int)
}
