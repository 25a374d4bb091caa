package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeTonalSpot

/** The custom colour themes (custom_themes). */
class CustomThemeRepository(private val customThemeDao: CustomThemeDao) {
    suspend fun getThemes(): List<CustomThemeEntity> = customThemeDao.getAllThemes()

    /** Stores a theme made from the given colour (ARGB) for the light or dark mode. */
    suspend fun createTheme(name: String, seed: Long, isDark: Boolean): CustomThemeEntity {
        val theme = themeOf(name, seed, isDark)
        return theme.copy(id = customThemeDao.insertTheme(theme).toInt())
    }

    suspend fun deleteTheme(theme: CustomThemeEntity) = customThemeDao.deleteTheme(theme)

    /** Stores the theme's new colours in place of the old theme, under a new id. */
    suspend fun replaceTheme(theme: CustomThemeEntity): CustomThemeEntity {
        customThemeDao.deleteTheme(theme)
        return theme.copy(id = customThemeDao.insertTheme(theme.copy(id = 0)).toInt())
    }
}

/** The names of a theme's 26 colour roles, in the order of CustomThemeEntity's constructor. */
val COLOR_ROLES = listOf(
    "primary", "onPrimary", "primaryContainer", "onPrimaryContainer", "secondary", "onSecondary", "secondaryContainer", "onSecondaryContainer",
    "tertiary", "onTertiary", "tertiaryContainer", "onTertiaryContainer", "error", "onError", "errorContainer", "onErrorContainer", "background",
    "onBackground", "surface", "onSurface", "surfaceVariant", "onSurfaceVariant", "outline", "outlineVariant", "surfaceContainer", "surfaceContainerLowest"
)

/**
 * A theme (not stored yet) whose 26 colours Material's tonal-spot scheme derives from the given
 * colour (ARGB) for the light or dark mode.
 */
fun themeOf(name: String, seed: Long, isDark: Boolean): CustomThemeEntity {
    val scheme = SchemeTonalSpot(Hct.fromInt(seed.toInt()), isDark, 0.0)
    val colors = with(MaterialDynamicColors()) {
        listOf(
            primary(), onPrimary(), primaryContainer(), onPrimaryContainer(), secondary(), onSecondary(), secondaryContainer(), onSecondaryContainer(),
            tertiary(), onTertiary(), tertiaryContainer(), onTertiaryContainer(), error(), onError(), errorContainer(), onErrorContainer(), background(),
            onBackground(), surface(), onSurface(), surfaceVariant(), onSurfaceVariant(), outline(), outlineVariant(), surfaceContainer(), surfaceContainerLowest()
        )
    }
    return customTheme(name, isDark, colors.map { it.getArgb(scheme) })
}

/** The theme's colours (ARGB), in the order of [COLOR_ROLES]. */
fun CustomThemeEntity.colors() = listOf(
    primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary,
    onTertiary, tertiaryContainer, onTertiaryContainer, error, onError, errorContainer, onErrorContainer, background, onBackground, surface,
    onSurface, surfaceVariant, onSurfaceVariant, outline, outlineVariant, surfaceContainer, surfaceContainerLowest
)

/** A theme with the given colours (ARGB), in the order of [COLOR_ROLES]. */
fun customTheme(name: String, isDark: Boolean, c: List<Int>, id: Int = 0) = CustomThemeEntity(
    id, name, isDark, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18],
    c[19], c[20], c[21], c[22], c[23], c[24], c[25]
)

/** The Material colours of the theme. */
fun CustomThemeEntity.colorScheme(): ColorScheme {
    val base = if (isDark) darkColorScheme() else lightColorScheme()
    return base.copy(
        primary = Color(primary), onPrimary = Color(onPrimary), primaryContainer = Color(primaryContainer), onPrimaryContainer = Color(onPrimaryContainer),
        secondary = Color(secondary), onSecondary = Color(onSecondary), secondaryContainer = Color(secondaryContainer),
        onSecondaryContainer = Color(onSecondaryContainer), tertiary = Color(tertiary), onTertiary = Color(onTertiary),
        tertiaryContainer = Color(tertiaryContainer), onTertiaryContainer = Color(onTertiaryContainer), error = Color(error), onError = Color(onError),
        errorContainer = Color(errorContainer), onErrorContainer = Color(onErrorContainer), background = Color(background),
        onBackground = Color(onBackground), surface = Color(surface), onSurface = Color(onSurface), surfaceVariant = Color(surfaceVariant),
        onSurfaceVariant = Color(onSurfaceVariant), outline = Color(outline), outlineVariant = Color(outlineVariant),
        surfaceContainer = Color(surfaceContainer), surfaceContainerLowest = Color(surfaceContainerLowest)
    )
}
