package unnamed

import android.content.Context

/** Where the app's log is kept. */
class LogStore(private val context: Context)
