/*
 * Moves the app's data between the database and documents opened through the content resolver.
 * importScript turns one file into an unsaved Script, exportBackup writes themes, categories,
 * scripts, automations and chains as one JSON object, and importBackup reads that object back in
 * the same order. Categories, scripts and automations get new ids on import, and each section
 * keeps a map from backup id to new id, so that later sections can point at the rows earlier ones
 * created. The helpers text, number and flag treat a missing key and a JSON null alike.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Base64
import io.github.solrora.termuxrunner.data.local.AppDatabase
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Exports and imports the database as a backup, and imports single script files. */
class DatabaseSyncer(
    private val scriptDao: ChainRepositoryContract,
    private val categoryDao: CategoryDao,
    private val automationDao: AutomationExecutorContract,
    private val customThemeDao: CustomThemeDao,
    private val database: AppDatabase,
    val context: Context
) {
    /**
     * A new, unsaved script from the document at [uri]: named after the file without its
     * extension, run by the interpreter of that extension (bash when unknown), its text behind a
     * shebang into Termux's usr/bin unless it has its own.
     */
    fun importScript(uri: Uri): Script {
        val resolver = context.contentResolver
        // The whole document is read as text; a provider that returns no stream raises
        // IOException.
        val content = (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).bufferedReader().use { it.readText() }
        // The name comes from the provider's _display_name column; no cursor, no row or a null
        // name falls back to "Imported Script".
        val displayName = resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex("_display_name")) else null
        } ?: "Imported Script"
        // A name without a dot gets "sh": "job.PY" gives "PY", while "Imported Script" gives "sh".
        val extension = displayName.substringAfterLast('.', "sh")
        // The lookup is lowercased, so "PY" finds python; an extension missing from the map, such
        // as "txt", runs with bash.
        val interpreter = INTERPRETERS_BY_EXTENSION[extension.lowercase()] ?: "bash"
        // Text that already opens with a shebang, after any leading whitespace, is kept as it is,
        // and so is source meant for a compiler.
        val code = if (content.trim().startsWith("#!") || interpreter in NO_SHEBANG_INTERPRETERS) content else {
            val filesPath = context.filesDir.absolutePath
            // The shebang swaps the app's own directory for Termux's: with filesDir
            // /data/user/0/<package>/files, everything before the package name is kept, giving
            // /data/user/0/com.termux/files/usr/bin/python for a .py file.
            val packageIndex = filesPath.indexOf(context.packageName)
            "#!" + (if (packageIndex != -1) filesPath.substring(0, packageIndex) else filesPath) + "com.termux/files/usr/bin/" + interpreter + "\n" + content
        }
        // The script has id 0 and one page named Main; its name drops only the last extension, so
        // "deploy.v2.sh" becomes "deploy.v2".
        return Script(0, displayName.substringBeforeLast('.'), listOf(code), listOf("Main"), interpreter, extension, null, false, null, null, null, null, 134198209)
    }

    /**
     * Writes the backup to [uri] as JSON: custom themes, categories, scripts (each icon inlined as
     * base64), automations and automation chains, each with its id, so that an import can tie them
     * together again.
     */
    suspend fun exportBackup(uri: Uri) {
        // Themes leave out their id, because import matches them by name and inserts them anew;
        // colours are written as 26 signed ints in COLOR_ROLES order.
        val themes = customThemeDao.getAllThemes().map { theme ->
            JsonObject(mapOf("name" to JsonPrimitive(theme.name), "isDark" to JsonPrimitive(theme.isDark), "colors" to JsonArray(theme.colors().map(::JsonPrimitive))))
        }
        // Categories keep their id, which scripts refer to through categoryId.
        val categories = categoryDao.getAllCategories().map {
            JsonObject(mapOf("id" to JsonPrimitive(it.id), "name" to JsonPrimitive(it.name), "orderIndex" to JsonPrimitive(it.orderIndex)))
        }
        // An icon is inlined only when its file still exists; otherwise the script is exported
        // with no icon.
        val scripts = scriptDao.getAllScripts().map { script ->
            val icon = script.iconPath?.let(::File)?.takeIf { it.exists() }?.let { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
            // The single code field is left null, since codePages carries every page; import falls
            // back to it only when codePages is empty.
            Json.encodeToJsonElement(
                RemoteScript.Companion.serializer(),
                RemoteScript(
                    script.id, script.name, script.codePages, null, script.pageNames, script.categoryId, script.interpreter, script.fileExtension,
                    script.commandPrefix, script.runInBackground, script.openNewSession, script.executionParams, script.envVars, script.keepSessionOpen,
                    script.useHeartbeat, script.heartbeatTimeout, script.heartbeatInterval, icon, script.orderIndex, script.notifyOnResult,
                    script.interactionMode, script.argumentPresets, script.prefixPresets, script.envVarPresets, script.adbCode,
                    script.notificationActions, script.foregroundSessionBehavior, script.reuseSession
                )
            )
        }
        // Each automation keeps its id and scriptId, so import can link it to its new script and
        // chains can find it; a null value becomes JSON null, which import reads as absent.
        val automations = automationDao.getAllAutomations().map { automation ->
            JsonObject(
                mapOf(
                    "id" to JsonPrimitive(automation.id), "scriptId" to JsonPrimitive(automation.scriptId), "batteryThreshold" to JsonPrimitive(automation.batteryThreshold),
                    "windowStartHour" to JsonPrimitive(automation.windowStartHour), "windowStartMinute" to JsonPrimitive(automation.windowStartMinute),
                    "windowEndHour" to JsonPrimitive(automation.windowEndHour), "windowEndMinute" to JsonPrimitive(automation.windowEndMinute),
                    "scheduledTimestamp" to JsonPrimitive(automation.scheduledTimestamp), "intervalMillis" to JsonPrimitive(automation.intervalMillis),
                    "type" to JsonPrimitive(automation.type.name), "scheduledDayOfMonth" to JsonPrimitive(automation.scheduledDayOfMonth),
                    "randomDelayMinMillis" to JsonPrimitive(automation.randomDelayMinMillis), "randomDelayMaxMillis" to JsonPrimitive(automation.randomDelayMaxMillis),
                    "label" to JsonPrimitive(automation.label), "runtimeArgs" to JsonPrimitive(automation.runtimeArgs),
                    "runtimePrefix" to JsonPrimitive(automation.runtimePrefix), "automationCode" to JsonPrimitive(automation.automationCode),
                    "daysOfWeek" to JsonArray(automation.daysOfWeek.map(::JsonPrimitive)), "runtimeEnv" to stringMap(automation.runtimeEnv),
                    "isEnabled" to JsonPrimitive(automation.isEnabled), "requireWifi" to JsonPrimitive(automation.requireWifi),
                    "requireCharging" to JsonPrimitive(automation.requireCharging)
                )
            )
        }
        // Steps are stored as JSON text, so they are parsed here and nested as JSON rather than
        // kept as a quoted string; step text that is not valid JSON makes the whole export throw.
        val chains = database.getAutomationChainDao().getAllChains().map { chain ->
            JsonObject(mapOf("name" to JsonPrimitive(chain.name), "triggerAutomationId" to JsonPrimitive(chain.triggerAutomationId), "steps" to Json.parseToJsonElement(chain.steps)))
        }
        val backup = JsonObject(
            mapOf(
                "themes" to JsonArray(themes), "categories" to JsonArray(categories), "scripts" to JsonArray(scripts), "automations" to JsonArray(automations),
                "chains" to JsonArray(chains)
            )
        )
        (context.contentResolver.openOutputStream(uri) ?: throw IOException("Cannot open $uri")).use { it.write(backup.toString().toByteArray()) }
    }

    /**
     * Adds the backup at [uri]: themes whose name is new, categories matched by name (a new name is
     * inserted), every script as a new one in its category (its icon written to script_icons),
     * the automations of those scripts and the chains of those automations.
     */
    suspend fun importBackup(uri: Uri) {
        // Text that is not a JSON object at the top level throws from jsonObject before anything
        // is inserted.
        val text = (context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).bufferedReader().use { it.readText() }
        val backup = Json.parseToJsonElement(text).jsonObject
        // Names are collected once, before any insert, so two backup themes sharing a new name are
        // both added.
        val themeNames = customThemeDao.getAllThemes().map { it.name }.toSet()
        backup.list("themes").filter { it.text("name") !in themeNames }.forEach { theme ->
            val c = theme.getValue("colors").jsonArray.map { it.jsonPrimitive.int }
            // customTheme reads colours by position, so fewer than 26 entries throws; the theme
            // gets id 0 and thus a new row.
            customThemeDao.insertTheme(customTheme(theme.text("name")!!, theme.getValue("isDark").jsonPrimitive.boolean, c))
        }
        // If local categories share a name, associate keeps the id of the last one.
        val categoryIds = categoryDao.getAllCategories().associate { it.name to it.id }
        // Maps backup category id to local id: with a local "Tools" of id 2, backup category 5
        // named "Tools" maps to 2, while an unknown name is inserted and maps to its new id.
        val categoryIdMapping = backup.list("categories").associate { category ->
            val name = category.text("name")!!
            category.number("id")!!.toInt() to (categoryIds[name] ?: categoryDao.insertCategory(CategoryEntity(0, name, category.number("orderIndex")!!.toInt())).toInt())
        }
        // Scripts are never matched, so each one is inserted anew and importing a backup twice
        // doubles them; a failed icon write leaves iconPath null instead of stopping the import.
        val scriptIdMapping = backup.getValue("scripts").jsonArray.map { Json.decodeFromJsonElement(RemoteScript.Companion.serializer(), it) }.associate { script ->
            val iconPath = script.iconBase64?.let { icon ->
                runCatching { ImageHolder(context).newIconFile().apply { writeBytes(Base64.decode(icon, Base64.NO_WRAP)) }.absolutePath }.getOrNull()
            }
            // A script has at least one page, and a name for each page.
            val pages = script.codePages.ifEmpty { listOf(script.code.orEmpty()) }
            // Page names are kept only when their count matches the pages: 3 pages with 2 names
            // become Main, Page 2, Page 3.
            val names = script.pageNames.takeIf { it.size == pages.size } ?: pages.indices.map { if (it == 0) "Main" else "Page ${it + 1}" }
            // A categoryId absent from the backup's categories becomes null, leaving the script
            // without a category.
            val entity = ScriptEntity(
                0, script.orderIndex, script.heartbeatTimeout, script.heartbeatInterval, script.foregroundSessionBehavior, script.interactionMode,
                script.categoryId?.let { categoryIdMapping[it] }, script.name, script.interpreter, script.fileExtension, script.commandPrefix,
                script.executionParams, iconPath, script.adbCode, pages, names, script.argumentPresets, script.prefixPresets, script.envVarPresets,
                script.notificationActions, script.envVars, script.runInBackground, script.openNewSession, script.keepSessionOpen,
                script.useHeartbeat, script.notifyOnResult, script.reuseSession
            )
            script.id to scriptDao.insertScript(entity).toInt()
        }
        // An automation whose script is not in the backup has no script to run, and is left out.
        val automationIdMapping = backup.list("automations").mapNotNull { automation ->
            val scriptId = scriptIdMapping[automation.number("scriptId")!!.toInt()] ?: return@mapNotNull null
            // An automation without an id is still inserted, but under a null key that no chain
            // lookup can reach; isEnabled, requireWifi and requireCharging default to false when
            // missing.
            automation.number("id")?.toInt() to automationDao.insertAutomation(
                AutomationEntity(
                    0, scriptId, automation.number("batteryThreshold")!!.toInt(), automation.number("windowStartHour")!!.toInt(),
                    automation.number("windowStartMinute")!!.toInt(), automation.number("windowEndHour")!!.toInt(), automation.number("windowEndMinute")!!.toInt(),
                    automation.number("scheduledTimestamp")!!, automation.number("intervalMillis")!!, AutomationType.valueOf(automation.text("type")!!), null,
                    automation.number("scheduledDayOfMonth")?.toInt(), null, null, automation.number("randomDelayMinMillis"), automation.number("randomDelayMaxMillis"),
                    automation.text("label")!!, automation.text("runtimeArgs"), automation.text("runtimePrefix"), automation.text("automationCode"),
                    automation.getValue("daysOfWeek").jsonArray.map { it.jsonPrimitive.int }, automation.stringMap("runtimeEnv"), automation.flag("isEnabled"),
                    false, automation.flag("requireWifi"), automation.flag("requireCharging")
                )
            ).toInt()
        }.toMap()
        // A chain whose trigger automation is left out is left out too, and so is a step whose target is.
        backup.list("chains").forEach { chain ->
            val trigger = automationIdMapping[chain.number("triggerAutomationId")!!.toInt()] ?: return@forEach
            // Steps keep their order; each target is mapped to its new automation id, and
            // condition and envPassThrough carry over.
            val steps = Json.decodeFromJsonElement(ScheduleRepository.STEPS, chain.getValue("steps")).mapNotNull { step ->
                automationIdMapping[step.targetAutomationId]?.let { ScheduleRepository.step(it, step.condition, step.envPassThrough) }
            }
            // The chain is saved with id 0 and its remapped steps re-encoded as text.
            database.getAutomationChainDao().saveChain(AutomationChainEntity(0, chain.text("name")!!, trigger, ScheduleRepository.stepsJson(steps)))
        }
    }

    companion object {
        /**
         * Keys are lowercase, which is why importScript lowercases the extension before the
         * lookup.
         */
        @JvmField
        val INTERPRETERS_BY_EXTENSION = mapOf(
            "sh" to "bash", "bash" to "bash", "zsh" to "zsh", "py" to "python", "js" to "node", "rb" to "ruby",
            "pl" to "perl", "php" to "php", "lua" to "lua", "c" to "gcc", "cpp" to "g++"
        )

        /** Compilers take source files, which cannot start with a shebang line. */
        @JvmField
        val NO_SHEBANG_INTERPRETERS = setOf("gcc", "g++")
    }
}

/**
 * Every key and value must be a String, or the cast throws.
 */
private fun stringMap(values: Map<*, *>) = JsonObject(values.entries.associate { (key, value) -> key as String to JsonPrimitive(value as String) })

/**
 * A missing array gives an empty list; any element that is not an object throws.
 */
private fun JsonObject.list(key: String): List<JsonObject> = get(key)?.jsonArray.orEmpty().map { it.jsonObject }

/**
 * A missing key and a JSON null both give null; an array or object under the key throws.
 */
private fun JsonObject.value(key: String): JsonPrimitive? = get(key)?.takeIf { it != JsonNull }?.jsonPrimitive

/**
 * Gives the primitive's content without quotes, so a number's digits come back as text.
 */
private fun JsonObject.text(key: String): String? = value(key)?.content

/**
 * A value that is not a whole number gives null, which callers using !! turn into an exception.
 */
private fun JsonObject.number(key: String): Long? = value(key)?.longOrNull

/**
 * A missing, null or non-boolean value counts as false.
 */
private fun JsonObject.flag(key: String): Boolean = value(key)?.booleanOrNull ?: false

/**
 * A missing map gives an empty one; each value is read as its primitive content.
 */
private fun JsonObject.stringMap(key: String): Map<String, String> = get(key)?.jsonObject.orEmpty().mapValues { it.value.jsonPrimitive.content }
