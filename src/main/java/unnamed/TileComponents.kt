package unnamed

import android.content.ComponentName

/** The quick-settings tiles of scripts: a tile's service class ends with the id of its script. */
object TileComponents {
    @JvmStatic
    fun scriptIdOf(component: ComponentName): Int? = component.className.takeLastWhile { it.isDigit() }.toIntOrNull()
}
