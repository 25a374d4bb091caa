package unnamed

import android.content.Context
import androidx.glance.GlanceId

/** Refreshes the automation widget after one of its actions changed what it shows. */
class LaunchAction {
    suspend fun run(context: Context, id: GlanceId) = FallbackAction(1).refresh(context, id)
}
