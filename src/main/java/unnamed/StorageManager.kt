package unnamed

import android.content.Context

/** The app's file storage. */
class StorageManager(private val context: Context)
