package unnamed

import android.content.Context

/** A string resource with its format arguments, resolved where it is shown. */
class TextResource(val id: Int, val args: Array<Any>) {
    fun resolve(context: Context): String = context.getString(id, *args)
}
