package unnamed

import android.content.Context
import io.github.solrora.termuxrunner.R

/** Keeps the run history of automations. */
class HistoryManager(private val historyRepository: HistoryRepository, private val context: Context) {
    /** Logs the end of a run of automation [automationId] with its exit code (0 is success). */
    suspend fun record(automationId: Int, exitCode: Int) {
        val message = context.getString(if (exitCode == 0) R.string.script_succeeded else R.string.script_failed)
        historyRepository.insertLog(HistoryEntry(0, automationId, System.currentTimeMillis(), exitCode, message))
    }
}
