package unnamed

import android.content.Context

/** The app's settings. */
class AppSettingsStore(private val context: Context)
