/*
 * Keeps the theme mode and the custom theme id in private shared preferences and mirrors each in a
 * state flow that observers collect. Each setter writes the preference first and then updates its
 * flow.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The chosen theme mode, and the custom theme in use (0 for none). */
class ThemePreferences(context: Context) {
    private val preferences = context.getSharedPreferences("theme_preferences", Context.MODE_PRIVATE)
    /**
     * A missing key falls back to SYSTEM; a stored name that matches no ModeOption makes valueOf
     * throw.
     */
    val mode = MutableStateFlow(ModeOption.valueOf(preferences.getString(MODE_OPTION_KEY, null) ?: ModeOption.SYSTEM.name))
    val customThemeId = MutableStateFlow(preferences.getInt(CUSTOM_THEME_KEY, 0))

    fun setMode(option: ModeOption) {
        preferences.edit().putString(MODE_OPTION_KEY, option.name).apply()
        mode.value = option
    }

    fun setCustomTheme(id: Int) {
        preferences.edit().putInt(CUSTOM_THEME_KEY, id).apply()
        customThemeId.value = id
    }

    private companion object {
        const val MODE_OPTION_KEY = "theme_mode"
        const val CUSTOM_THEME_KEY = "custom_theme_id"
    }
}
