package unnamed

import kotlinx.coroutines.CoroutineScope

/** MainActivity's coroutine that opens the script of a quick-settings tile (kind 2). */
class ViewModelTask(
    private val viewModel: MainViewModel,
    private val scriptId: Int,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.openScript(scriptId)
}
