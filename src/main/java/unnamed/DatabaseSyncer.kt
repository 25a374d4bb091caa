package unnamed

import android.content.Context
import android.net.Uri
import io.github.solrora.termuxrunner.data.local.AppDatabase
import java.io.IOException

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
        val content = (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).bufferedReader().use { it.readText() }
        val displayName = resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex("_display_name")) else null
        } ?: "Imported Script"
        val extension = displayName.substringAfterLast('.', "sh")
        val interpreter = INTERPRETERS_BY_EXTENSION[extension.lowercase()] ?: "bash"
        val code = if (content.trim().startsWith("#!") || interpreter in NO_SHEBANG_INTERPRETERS) content else {
            val filesPath = context.filesDir.absolutePath
            val packageIndex = filesPath.indexOf(context.packageName)
            "#!" + (if (packageIndex != -1) filesPath.substring(0, packageIndex) else filesPath) + "com.termux/files/usr/bin/" + interpreter + "\n" + content
        }
        return Script(0, displayName.substringBeforeLast('.'), listOf(code), listOf("Main"), interpreter, extension, null, false, null, null, null, null, 134198209)
    }

    companion object {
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
