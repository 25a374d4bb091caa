/*
 * Each time the widget is rendered, provideGlance loads all scripts once. The content lambda then
 * reads the widget's Glance state, shows only the scripts whose ids are stored there, and makes
 * each name tappable when the app has a launch intent.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.text.Text
import dagger.hilt.android.EntryPointAccessors
import io.github.solrora.termuxrunner.R

/** The script widget: the scripts picked for it in WidgetConfigurationActivity; a tap opens the app. */
class ScriptWidgetUpdater : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val scripts = EntryPointAccessors.fromApplication(context, ServiceKey::class.java).scriptDaoProvider.get().getAllScripts()
        // getLaunchIntentForPackage can return null, and then the names are shown but do nothing
        // on tap.
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)
        provideContent {
            // The stored string is split on commas and any part that is not an integer is dropped,
            // so "3,x,7" gives [3, 7]. A missing key becomes an empty string, which yields no ids
            // and an empty list.
            val selected = currentState<Preferences>()[WidgetKeys.SELECTED_IDS].orEmpty().split(",").mapNotNull { it.toIntOrNull() }
            Column(modifier = GlanceModifier.padding(8.dp)) {
                Text(context.getString(R.string.app_name))
                LazyColumn {
                    // The names follow the order of getAllScripts rather than the order of the
                    // stored ids, and stored ids with no matching script are skipped.
                    items(scripts.filter { it.id in selected }) { script ->
                        Text(script.name, modifier = if (openApp != null) GlanceModifier.clickable(actionStartActivity(openApp)) else GlanceModifier)
                    }
                }
            }
        }
    }
}

/** Glance state of a script widget: the ids of its scripts, joined with commas. */
object WidgetKeys {
    @JvmField
    val SELECTED_IDS = stringPreferencesKey("selected_ids")
}
