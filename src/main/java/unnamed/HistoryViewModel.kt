package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The run history: the latest recorded runs of scripts, newest first. */
class HistoryViewModel(private val executionRepository: ExecutionRepository) : ViewModel() {
    val executions = MutableStateFlow<List<ScriptExecution>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) { executions.value = executionRepository.getLatest() }
    }
}
