package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The main list: the scripts, newest first, and the one a quick-settings tile opened. */
class MainViewModel(private val scriptDao: ChainRepositoryContract) : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True until the scripts are loaded; the splash screen stays until then. */
    val isLoading = MutableStateFlow(true)
    val scripts = MutableStateFlow<List<ScriptEntity>>(emptyList())
    val openedScript = MutableStateFlow<ScriptEntity?>(null)

    init {
        refresh()
    }

    /** Loads the scripts again, after the editor saved one. */
    fun refresh() {
        viewModelScope.launch(dispatcher) {
            scripts.value = scriptDao.loadScripts()
            isLoading.value = false
        }
    }

    suspend fun openScript(id: Int) {
        openedScript.value = scriptDao.loadScript(id)
    }
}
