/*
 * Lists the scripts as checkboxes and saves the checked ones for one home-screen widget. The
 * screen reads the scripts from WidgetViewModel's state flow. The checked ids live in the
 * activity's selectedIds, which both the checkboxes and save use. Saving runs in the activity's
 * lifecycle scope: it writes the ids into the widget's Glance state, redraws the widget, then
 * returns the widget id as the result and closes the activity.
 */
package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.lifecycle.lifecycleScope
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity
import kotlinx.coroutines.launch

/** The scripts to pick for the widget, and the button that saves the pick in the widget's state. */
@Composable
fun WidgetConfigScreen(activity: WidgetConfigurationActivity) {
    // The list recomposes whenever the view model's flow changes, starting from the value it holds
    // at that moment, which is an empty list until the load ends.
    val scripts by (activity.viewModel.value as WidgetViewModel).scripts.collectAsState()
    val selected = activity.selectedIds
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.safeDrawingPadding().padding(16.dp).verticalScroll(rememberScrollState())) {
                scripts.forEach { script ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Checking adds the script's id to selectedIds and unchecking removes it;
                        // checked is read back from that same collection.
                        Checkbox(checked = script.id in selected, onCheckedChange = { if (it) selected.add(script.id) else selected.remove(script.id) })
                        Text(script.name)
                    }
                }
                Button(onClick = { save(activity) }) { Text(stringResource(R.string.save)) }
            }
        }
    }
}

/** Saves the picked ids, joined with commas, redraws the widget and ends the configuration. */
private fun save(activity: WidgetConfigurationActivity) {
    activity.lifecycleScope.launch {
        val glanceId = GlanceAppWidgetManager(activity).getGlanceIdBy(activity.appWidgetId)
        // The ids are joined in the iteration order of selectedIds, so ids 3 and 1 are stored as
        // "3,1".
        updateAppWidgetState(activity, glanceId) { editor -> editor[WidgetKeys.SELECTED_IDS] = activity.selectedIds.joinToString(",") }
        ScriptWidgetUpdater().update(activity, glanceId)
        // The result carries the widget id so the host keeps the new widget. It is set only after
        // the state is saved and the widget is redrawn.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId))
        activity.finish()
    }
}
