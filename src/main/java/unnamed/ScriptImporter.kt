/*
 * Copies an import snapshot into the local database in four passes: entries, accounts, scripts,
 * then automations. Every read and write goes through ServiceLocator.runOnDatabase, with a block
 * object and the database of the DAO it uses. Accounts are matched by nickname, which yields a map
 * from snapshot account ids to local ids. Scripts use that map for their account link and record
 * their own new row ids, which automations then use to point at the new scripts. The passes must
 * run in this order, because each later pass reads a map that an earlier pass fills.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

class ScriptImporter(private val repository: DatabaseSyncer, private val snapshot: ImportSnapshot) {

    suspend fun run() {
        val entryDao = repository.entryDao
        // Skip entries already present by identifier
        val existingEntries = ServiceLocator.runOnDatabase(QueryBlock(16), entryDao.database, true, false) as Iterable<EntryRecord>
        // The set is built once and is not updated on insert, so two snapshot entries sharing a
        // new identifier are both written.
        val existingIdentifiers = existingEntries.map { it.identifier }.toSet()
        for(entry in snapshot.entries) {
            if(entry.identifier !in existingIdentifiers) {
                val record = EntryRecord(
                    0,
                    entry.identifier,
                    entry.name,
                    entry.description,
                    entry.category,
                    entry.type,
                    entry.value,
                    entry.defaultValue,
                    entry.icon,
                    entry.color,
                    entry.sortOrder,
                    entry.isEnabled,
                    entry.isVisible,
                    entry.isFavorite,
                    entry.isSystem,
                    entry.isReadOnly,
                    entry.createdAt,
                    entry.updatedAt,
                    entry.lastUsedAt,
                    entry.useCount,
                    entry.source,
                    entry.version,
                    entry.notes,
                    entry.tags,
                    entry.options,
                    entry.metadata,
                    entry.extras,
                    entry.flags,
                    entry.checksum
                )
                ServiceLocator.runOnDatabase(EntryWriteBlock(entryDao, record, 1), entryDao.database, false, true)
            }
        }

        val accountDao = repository.accountDao
        val existingAccounts = ServiceLocator.runOnDatabase(QueryBlock(11), accountDao.database, true, false) as Iterable<AccountEntity>
        // If two local accounts share a nickname, associate keeps the id of the later one.
        val existingNicknameMap = existingAccounts.associate { it.nickname to it.id }
        // Keys are snapshot account ids and values are local ids; for example, snapshot id 5 with
        // a nickname that exists locally as id 2 gives idMapping[5] = 2.
        val idMapping = LinkedHashMap<Int, Int>()
        for(entry in snapshot.accounts) {
            val local = existingNicknameMap[entry.nickname]
            if(local != null) {
                idMapping[entry.id] = local
            } else {
                val dao = repository.accountDao
                val newItem = AccountEntity(entry.nickname, 0, entry.avatar)
                // The inserted row id comes back as a Long and is narrowed to Int. The new
                // nickname is not added to existingNicknameMap, so a repeated nickname in the
                // snapshot inserts again.
                val insertedId = ServiceLocator.runOnDatabase(AccountWriteBlock(dao, newItem, 1), dao.database, false, true) as Long
                idMapping[entry.id] = insertedId.toInt()
            }
        }

        val scriptIdMapping = LinkedHashMap<Int, Int>()
        for (item in snapshot.scripts) {
            // Import icon if present
            val path: String? = item.iconBase64?.let { iconB64 ->
                try {
                    val bytes = android.util.Base64.decode(iconB64, android.util.Base64.NO_WRAP)
                    val dir = java.io.File(repository.context.filesDir, "script_icons").apply { if (!exists()) mkdirs() }
                    val f = java.io.File(dir, "icon_${java.util.UUID.randomUUID()}.webp").apply {
                        java.io.FileOutputStream(this).use { it.write(bytes) }
                    }
                    f.absolutePath
                } catch (e: Exception) { null }
            }

            // A missing accountId, or one absent from idMapping, leaves the script with no
            // account.
            val mappedAccountId = item.accountId?.let { idMapping[it.toInt()] }

            // Each script gets at least one page: empty pages with content "x" give ["x"], and
            // empty pages with null or empty content give [""].
            val normalizedPages = item.pages.takeIf { it.isNotEmpty() }
                ?: if (item.content.isNullOrEmpty()) listOf("")
                else listOf(item.content)
            var normalizedTitles = item.pageTitles
            // When the counts differ, all given titles are dropped and rebuilt; for example, three
            // pages give ["Main", "Page 2", "Page 3"].
            if (normalizedTitles.size != normalizedPages.size) {
                normalizedTitles = normalizedPages.mapIndexed { index, _ ->
                    if (index == 0) "Main" else "Page ${index + 1}"
                }
            }

            val scriptEntity = ScriptEntity(
              0,
              item.sortOrder,
              item.createdAt,
              item.updatedAt,
              item.executionMode,
              item.scriptType,
              mappedAccountId,
              item.name,
              item.description,
              item.summary,
              item.origin,
              item.importedFrom,
              path,
              item.customIcon,
              normalizedPages,
              normalizedTitles,
              item.attachedFiles,
              item.sourceFiles,
              item.tags,
              item.permissions,
              item.variables,
              item.isEnabled,
              item.isPinned,
              item.isFavorite,
              item.isHidden,
              item.hasSecurityWarnings,
              item.isLocked
            )

            val scriptDao = repository.scriptDao as ScriptDaoImpl
            // The returned row id is stored under the snapshot script id, so automations can be
            // re-pointed below.
            val newRowId = ServiceLocator.runOnDatabase(DaoCallBlock(19, scriptDao, scriptEntity), scriptDao.database, false, true) as Long
            scriptIdMapping[item.id] = newRowId.toInt()
        }

        val profileEntities = ArrayList<AutomationEntity>()
        for (record in snapshot.automations) {
            // Automations whose script was not imported in this run are skipped.
            val mappedScriptId = scriptIdMapping[record.scriptId] ?: continue
            // Null parameters are stored as an empty map.
            val accounts = record.parameters ?: emptyMap()
            val entity = AutomationEntity(
                mappedScriptId,
                record.priority,
                record.hour,
                record.minute,
                record.retryCount,
                record.retryDelay,
                1,
                record.createdAt,
                record.updatedAt,
                record.triggerType,
                record.intervalValue,
                record.maxRuns,
                record.startAt,
                record.endAt,
                record.lastRunAt,
                record.name,
                record.time,
                record.label,
                record.timeZone,
                record.daysOfWeek,
                accounts,
                false,
                record.isEnabled,
                record.repeat,
                record.showNotification
            )
            profileEntities.add(entity)
        }
        // All entities are built before any is written, and the writes then go one at a time.
        for (entity in profileEntities) {
            val automationDao = repository.automationDao as AutomationDaoImpl
            ServiceLocator.runOnDatabase(AutomationWriteBlock(automationDao, entity, 1), automationDao.database, false, true)
        }
    }
}
