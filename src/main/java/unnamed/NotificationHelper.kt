package unnamed

import android.content.Context

/** Posts the app's notifications. */
class NotificationHelper(private val context: Context)
