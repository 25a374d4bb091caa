package unnamed

import android.content.Context

/** Copies text to the clipboard. */
class ClipboardHelper(private val context: Context)
