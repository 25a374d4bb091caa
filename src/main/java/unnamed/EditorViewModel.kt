package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The script editor: the script being edited (a new bash script for id 0), its code pages and
 * their names, the page in view, its icon and category, importing a script file, saving it to the
 * scripts table, and the saved versions of its pages.
 */
class EditorViewModel(
    private val scriptDao: ChainRepositoryContract,
    private val syncer: DatabaseSyncer,
    private val versionRepository: PresetRepository,
    private val categoryRepository: CategoryRepository
) : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val scriptState = MutableStateFlow<Script?>(null)
    val selectedPageIndex = mutableIntStateOf(0)

    val categories = MutableStateFlow<List<CategoryEntity>>(emptyList())

    /** The saved versions of the script, newest first. */
    val versions = MutableStateFlow<List<ScriptVersion>>(emptyList())

    /** The page whose deletion waits for the user's confirmation. */
    val pageToDelete = mutableStateOf<Int?>(null)

    fun open(scriptId: Int) {
        selectedPageIndex.intValue = 0
        viewModelScope.launch(dispatcher) { categories.value = categoryRepository.getCategories() }
        if (scriptId == 0) {
            scriptState.value = Script(0, "", listOf("#!/bin/bash\n\n"), listOf(""), "bash", null, null, false, null, null, null, null, 134217696)
            versions.value = emptyList()
        } else {
            scriptState.value = null
            viewModelScope.launch(dispatcher) {
                scriptState.value = scriptDao.loadScript(scriptId)?.toDomain()
                versions.value = versionRepository.getVersions(scriptId)
            }
        }
    }

    /** Adds a category and puts the script in it. */
    fun addCategory(name: String) {
        viewModelScope.launch(dispatcher) {
            val id = categoryRepository.addCategory(name)
            categories.value = categoryRepository.getCategories()
            edit { it.with(categoryId = id) }
        }
    }

    /** Saves the pages in the editor as the script's newest version. */
    fun saveVersion() {
        val script = scriptState.value ?: return
        viewModelScope.launch(dispatcher) {
            versionRepository.saveVersion(script.id, script.codePages, script.pageNames, null)
            versions.value = versionRepository.getVersions(script.id)
        }
    }

    /** Puts the version's pages in the editor; saving the script keeps them. */
    fun restoreVersion(version: ScriptVersion) {
        selectedPageIndex.intValue = 0
        edit { it.with(codePages = version.codePages, pageNames = version.pageNames) }
    }

    /** Gives the script the picked image as its icon; a failure shows a toast. */
    fun processSelectedImage(uri: Uri) = inBackground({ ImageHolder(syncer.context).saveIcon(uri) }) { path -> edit { it.with(iconPath = path) } }

    /** Replaces the script with one imported from the document at [uri]; a failure shows a toast. */
    fun importScript(uri: Uri) = inBackground({ syncer.importScript(uri) }) {
        selectedPageIndex.intValue = 0
        scriptState.value = it
    }

    /** Runs [work] on the dispatcher and hands its result to [onSuccess]; a failure shows a toast. */
    private fun <T> inBackground(work: suspend () -> T, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            runCatching { withContext(dispatcher) { work() } }
                .onSuccess(onSuccess)
                .onFailure { Toast.makeText(syncer.context, "Error: " + it.message, Toast.LENGTH_SHORT).show() }
        }
    }

    fun edit(change: (Script) -> Script) {
        scriptState.value = scriptState.value?.let(change)
    }

    fun updateName(name: String) = edit { it.with(name = name) }

    fun updatePage(code: String) = edit { script ->
        script.with(codePages = script.codePages.toMutableList().also { it[selectedPageIndex.intValue] = code })
    }

    fun selectPage(index: Int) {
        selectedPageIndex.intValue = index
    }

    /** Appends a starter page with an empty name and shows it. */
    fun addPage() {
        val script = scriptState.value ?: return
        edit { it.with(codePages = it.codePages + "# New page\n", pageNames = it.pageNames + "") }
        selectPage(script.codePages.size)
    }

    /** Deletes the page waiting in [pageToDelete], unless it is the script's only page. */
    fun confirmDeletePage() {
        val toDelete = pageToDelete.value ?: return
        pageToDelete.value = null
        val script = scriptState.value ?: return
        if (script.codePages.size <= 1) return
        val pages = script.codePages.toMutableList().apply { removeAt(toDelete) }
        val names = script.pageNames.toMutableList().apply { if (toDelete < size) removeAt(toDelete) }
        scriptState.value = script.with(codePages = pages, pageNames = names)
        val current = selectedPageIndex.intValue
        selectPage(if (toDelete < current) current - 1 else current.coerceAtMost(pages.size - 1))
    }

    fun dismissDeletePageDialog() {
        pageToDelete.value = null
    }

    fun renamePage(index: Int, name: String) = edit { script ->
        if (index !in script.pageNames.indices) script
        else script.with(pageNames = script.pageNames.toMutableList().also { it[index] = name })
    }

    /** Moves page [from] to [to] and keeps the same page in view. */
    fun reorderPage(from: Int, to: Int) {
        val script = scriptState.value ?: return
        if (from == to || from !in script.codePages.indices || to !in script.codePages.indices) return
        val pages = script.codePages.toMutableList()
        val names = script.pageNames.toMutableList()
        pages.add(to, pages.removeAt(from))
        names.add(to.coerceIn(0, names.size), if (from < names.size) names.removeAt(from) else "")
        scriptState.value = script.with(codePages = pages, pageNames = names)
        val current = selectedPageIndex.intValue
        selectPage(
            when {
                current == from -> to
                current in from + 1..to -> current - 1
                current in to until from -> current + 1
                else -> current
            }
        )
    }

    /** Inserts a new script or updates the edited one, then calls [onSaved] on the main thread. */
    fun save(onSaved: () -> Unit) {
        val entity = scriptState.value?.toEntity() ?: return
        viewModelScope.launch {
            withContext(dispatcher) {
                if (entity.id == 0) scriptDao.insertScript(entity) else scriptDao.updateScript(entity)
            }
            onSaved()
        }
    }
}

/** A copy with the given fields; every other field is kept. */
internal fun Script.with(
    name: String = this.name, codePages: List<String> = this.codePages, pageNames: List<String> = this.pageNames, interpreter: String = this.interpreter,
    commandPrefix: String = this.commandPrefix, executionParams: String = this.executionParams, envVars: Map<String, String> = this.envVars,
    runInBackground: Boolean = this.runInBackground, notifyOnResult: Boolean = this.notifyOnResult, interactionMode: InteractionMode = this.interactionMode,
    argumentPresets: List<String> = this.argumentPresets, prefixPresets: List<String> = this.prefixPresets,
    envVarPresets: List<String> = this.envVarPresets, adbCode: String? = this.adbCode, iconPath: String? = this.iconPath,
    categoryId: Int? = this.categoryId, useHeartbeat: Boolean = this.useHeartbeat, heartbeatTimeout: Long = this.heartbeatTimeout,
    heartbeatInterval: Long = this.heartbeatInterval, keepSessionOpen: Boolean = this.keepSessionOpen
): Script = Script.`copy$default`(
    this, name, codePages, pageNames, interpreter, fileExtension, commandPrefix, executionParams, envVars, iconPath, runInBackground, foregroundSessionBehavior,
    reuseSession, keepSessionOpen, useHeartbeat, heartbeatTimeout, heartbeatInterval, categoryId, notifyOnResult, interactionMode, argumentPresets,
    prefixPresets, envVarPresets, adbCode, ArrayList(notificationActions), 0
)

private fun Script.toEntity() = ScriptEntity(
    id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name, interpreter,
    fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames, argumentPresets, prefixPresets,
    envVarPresets, notificationActions, envVars, runInBackground, openNewSession, keepSessionOpen, useHeartbeat, notifyOnResult, reuseSession
)
