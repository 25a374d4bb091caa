package unnamed

import android.content.Context

/** The launcher shortcuts of scripts. */
class ShortcutHelper(private val context: Context)
