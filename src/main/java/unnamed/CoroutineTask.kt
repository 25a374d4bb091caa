/*
 * Preselects on the configuration screen the scripts a widget already holds, by reading that
 * widget's Glance preferences through its appWidgetId and adding the ids stored there to the
 * activity's selectedIds.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity
import kotlinx.coroutines.CoroutineScope

/** WidgetConfigurationActivity's coroutine (kind 20): the widget's scripts so far start selected. */
class CoroutineTask(
    private val kind: Int,
    private val completion: Any?,
    private val activity: WidgetConfigurationActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glanceId = GlanceAppWidgetManager(activity).getGlanceIdBy(activity.appWidgetId)
        val state = getAppWidgetState<Preferences>(activity, PreferencesGlanceStateDefinition, glanceId)
        // Non-numeric parts are skipped, and ids already selected are not added again: "4,,7" with
        // 7 selected adds only 4.
        state[WidgetKeys.SELECTED_IDS].orEmpty().split(",").mapNotNull { it.toIntOrNull() }
            .filterNot { it in activity.selectedIds }
            .forEach { activity.selectedIds.add(it) }
    }
}
