/*
 * Draws a home-screen widget from the app's database. Kind 0 shows recorded runs that automations
 * started, and any other kind shows the automations, each with a switch and a run button. perform
 * loads the rows once before setting the content, then keeps them in produced state keyed on a
 * timestamp stored in the widget's own preferences state. refresh writes a new timestamp and asks
 * Glance to redraw, which makes the producer load the rows again. The switch and the button only
 * hand an automation id to callback actions that do the work.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.compose.ui.unit.dp
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.Switch
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import dagger.hilt.android.EntryPointAccessors
import io.github.solrora.termuxrunner.R
import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity
import io.github.solrora.termuxrunner.ui.features.widget.automation.RunAutomationAction
import io.github.solrora.termuxrunner.ui.features.widget.automation.ToggleAutomationAction

/**
 * The two automation widgets: kind 0 lists the latest automation runs, kind 1 the automations,
 * each with a run-now button and an enable switch.
 */
class FallbackAction(private val kind: Int) : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) = perform(context, id)

    suspend fun perform(context: Context, id: GlanceId) {
        // AppComponent is fetched from the application through Hilt's entry point, but the
        // repository and DAO are taken from its providers inside the loader, so each call of load
        // asks the providers again.
        val component = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        // The loader is chosen once from kind, so the same suspend lambda serves both the first
        // load and every later reload. Kind 0 keeps only runs whose source is AUTOMATION, so it
        // can show fewer rows than getLatest returns.
        val load: suspend () -> List<Any> = if (kind == 0) {
            { (component.executionRepositoryProvider.get() as ExecutionRepository).getLatest().filter { it.source == TriggerSource.AUTOMATION } }
        } else {
            { (component.automationDaoProvider.get() as AutomationExecutorContract).getAllAutomations() }
        }
        // Loading before provideContent gives the first frame real rows rather than an empty list.
        val first = load()
        provideContent {
            // A refresh stores a new time in the widget's state; the rows are read again then.
            val rows by produceState(first, currentState(REFRESHED)) { value = load() }
            // The rows are typed List<Any> so one loader fits both kinds. The same kind test picks
            // the loader and the composable, so kind 0 rows are ScriptExecutions and the rest are
            // AutomationEntities.
            @Suppress("UNCHECKED_CAST")
            if (kind == 0) AutomationLog(context, rows as List<ScriptExecution>) else Automations(context, rows as List<AutomationEntity>)
        }
    }

    /** Draws widget [id] again with the rows as they are now. */
    suspend fun refresh(context: Context, id: GlanceId) {
        // Storing the current time gives REFRESHED a new value, which restarts the producer in
        // perform and reloads the rows; update then redraws widget id.
        updateAppWidgetState(context, id) { it[REFRESHED] = System.currentTimeMillis() }
        update(context, id)
    }

    @Composable
    private fun AutomationLog(context: Context, runs: List<ScriptExecution>) {
        Column(modifier = GlanceModifier.padding(8.dp)) {
            Text(context.getString(R.string.widget_automation_log))
            LazyColumn {
                items(runs) { run -> Text(run.summary(context)) }
            }
        }
    }

    @Composable
    private fun Automations(context: Context, automations: List<AutomationEntity>) {
        Column(modifier = GlanceModifier.padding(8.dp)) {
            Text(context.getString(R.string.widget_automations))
            LazyColumn {
                items(automations) { automation ->
                    Row(modifier = GlanceModifier.fillMaxWidth()) {
                        // The switch sends the opposite of the current state, so a tap on an
                        // enabled automation passes its id with ENABLED = false to
                        // ToggleAutomationAction.
                        Switch(
                            checked = automation.isEnabled,
                            onCheckedChange = actionRunCallback<ToggleAutomationAction>(
                                actionParametersOf(AutomationUtils.AUTOMATION_ID to automation.id, AutomationUtils.ENABLED to !automation.isEnabled)
                            ),
                            text = automation.label
                        )
                        // Run passes only the automation id, and the run itself happens in
                        // RunAutomationAction.
                        Button(
                            text = context.getString(R.string.run),
                            onClick = actionRunCallback<RunAutomationAction>(actionParametersOf(AutomationUtils.AUTOMATION_ID to automation.id))
                        )
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Holds the time of the last refresh in milliseconds. Only a change of this value matters,
         * as the key that produceState watches.
         */
        val REFRESHED = longPreferencesKey("refreshed")
    }
}
