package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The widget configuration screen's view model: the scripts there are to pick from. */
class WidgetViewModel(private val scriptDao: ChainRepositoryContract) : ViewModel() {
    val scripts = MutableStateFlow<List<ScriptEntity>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) { scripts.value = scriptDao.loadScripts() }
    }
}
