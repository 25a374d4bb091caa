package unnamed

import android.widget.Toast
import androidx.core.content.IntentCompat
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onSubscription

/**
 * ScriptRunnerActivity's coroutine (kind 1): once it listens to the view model's events, it opens the
 * script of the intent; the events become a permission request, a message or the screen's end.
 */
class RunnerCollector(
    private val activity: ScriptRunnerActivity,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        viewModel.events.onSubscription {
            IntentCompat.getParcelableExtra(activity.intent, ScriptRunnerActivity.EXTRA_SCRIPT, Script::class.java)?.let(viewModel::open)
        }.collect { event ->
            when (event) {
                is PermissionRequestEvent -> activity.permissionLauncher.launch(event.permission)
                is MessageEvent -> Toast.makeText(activity, activity.getString(event.message.id, *event.message.args), Toast.LENGTH_LONG).show()
                CloseEvent -> activity.finish()
            }
        }
    }
}
