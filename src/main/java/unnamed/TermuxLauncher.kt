package unnamed

import android.content.Context
import android.content.Intent

/** Reaches Termux, the app that runs the scripts, through its RUN_COMMAND service. */
class TermuxLauncher(val context: Context) {
    /** Starts Termux's RunCommandService with the given RUN_COMMAND intent. */
    fun send(intent: Intent) {
        context.startForegroundService(intent)
    }
}
