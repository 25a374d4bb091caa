package unnamed

import android.content.Context

/** Keeps the run history of automations. */
class HistoryManager(private val historyRepository: HistoryRepository, private val context: Context)
