package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import io.github.solrora.termuxrunner.data.receiver.AutomationLogWidgetReceiver
import io.github.solrora.termuxrunner.data.receiver.AutomationWidgetReceiver

/** Refreshes the app's home-screen widgets. */
class WidgetUpdater(private val context: Context) {
    /** Redraws the automation and log widgets placed on the home screen, after a run ended. */
    suspend fun updateRunWidgets() {
        listOf(AutomationWidgetReceiver(), AutomationLogWidgetReceiver()).forEach { receiver ->
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, receiver.javaClass)).forEach { appWidgetId ->
                (receiver.glanceAppWidget as FallbackAction).refresh(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
            }
        }
    }
}
