package unnamed

import androidx.lifecycle.ViewModel
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The main list: the scripts, newest first, the one a quick-settings tile opened, and the
 * automations, the automation chains and the categories; the first-run introduction until it is done.
 */
class MainViewModel(
    private val scriptDao: ChainRepositoryContract,
    private val automationScheduler: AutomationScheduler,
    private val settings: AppSettingsStore,
    private val categoryRepository: CategoryRepository,
    private val scheduleRepository: ScheduleRepository
) : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** True until the scripts are loaded; the splash screen stays until then. */
    val isLoading = MutableStateFlow(true)
    val scripts = MutableStateFlow<List<ScriptEntity>>(emptyList())
    val openedScript = MutableStateFlow<ScriptEntity?>(null)
    val automations = MutableStateFlow<List<AutomationEntity>>(emptyList())
    val categories = MutableStateFlow<List<CategoryEntity>>(emptyList())
    val chains = MutableStateFlow<List<AutomationChainEntity>>(emptyList())

    /** True on the first run, until the introduction has been gone through. */
    val showOnboarding = MutableStateFlow(!settings.onboardingCompleted)

    init {
        refresh()
    }

    /** Loads the scripts and automations again, after an editor saved one. */
    fun refresh() {
        viewModelScope.launch(dispatcher) {
            scripts.value = scriptDao.loadScripts()
            automations.value = automationScheduler.getAllAutomations()
            categories.value = categoryRepository.getCategories()
            chains.value = scheduleRepository.getChains()
            isLoading.value = false
        }
    }

    fun completeOnboarding() {
        settings.completeOnboarding()
        showOnboarding.value = false
    }

    fun saveAutomation(automation: AutomationEntity) = change { automationScheduler.save(automation) }

    fun saveChain(chain: AutomationChainEntity) = change { scheduleRepository.saveChain(chain) }

    fun deleteChain(id: Int) = change { scheduleRepository.deleteChain(id) }

    fun deleteAutomation(automation: AutomationEntity) = change { automationScheduler.delete(automation) }

    fun setAutomationEnabled(id: Int, enabled: Boolean) = change { automationScheduler.setEnabled(id, enabled) }

    /** Runs [work] on the dispatcher, then loads the lists again. */
    private fun change(work: suspend () -> Unit) {
        viewModelScope.launch(dispatcher) {
            work()
            refresh()
        }
    }

    suspend fun openScript(id: Int) {
        openedScript.value = scriptDao.loadScript(id)
    }
}
