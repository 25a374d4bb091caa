package unnamed

import android.content.Context
import io.github.solrora.termuxrunner.R
import java.text.DateFormat
import java.util.Date

/** One recorded run of a script (a row of script_executions); exitCode is -1 until the run ends. */
data class ScriptExecution(
    val id: Long,
    val scriptId: Int,
    val scriptName: String,
    val timestamp: Long,
    val exitCode: Int,
    val durationMs: Long?,
    val runtimeArgs: String?,
    val source: TriggerSource,
    val errorMessage: String?
)

/** The run's script name, start time and result, as the log widget and the run history show it. */
fun ScriptExecution.summary(context: Context): String {
    val time = shortDateTime(timestamp)
    val result = when (exitCode) {
        -1 -> context.getString(R.string.widget_running)
        0 -> context.getString(R.string.script_succeeded)
        else -> context.getString(R.string.script_failed)
    }
    return "$scriptName · $time · $result"
}

/** The date and time, both short, in the device's locale. */
fun shortDateTime(millis: Long): String = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(millis))
