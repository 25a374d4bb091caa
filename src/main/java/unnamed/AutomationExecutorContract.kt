/*
 * Declares the suspending storage calls for automations that AutomationScheduler builds on: lookup
 * by id or code, listing all or only enabled rows, and insert, save and delete.
 */
package unnamed

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity

/** Room DAO of the automations table. */
interface AutomationExecutorContract {
    suspend fun loadAutomation(id: Int): AutomationEntity?

    suspend fun getAutomationByCode(code: String): AutomationEntity?

    suspend fun saveAutomation(automation: AutomationEntity)

    suspend fun getEnabledAutomations(): List<AutomationEntity>

    suspend fun getAllAutomations(): List<AutomationEntity>

    suspend fun insertAutomation(automation: AutomationEntity): Long

    suspend fun deleteAutomation(automation: AutomationEntity)
}
