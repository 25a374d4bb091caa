package unnamed

import android.content.Context

/** The chosen theme mode and style. */
class ThemePreferences(private val context: Context)
