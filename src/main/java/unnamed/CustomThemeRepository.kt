package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The custom colour themes (custom_themes). */
class CustomThemeRepository(private val customThemeDao: CustomThemeDao) {
    suspend fun getThemes(): List<CustomThemeEntity> = customThemeDao.getAllThemes()

    /** Stores a theme of the given primary colour (ARGB) over the light or dark Material colours. */
    suspend fun createTheme(name: String, seed: Long, isDark: Boolean): CustomThemeEntity {
        val scheme = if (isDark) darkColorScheme(primary = Color(seed)) else lightColorScheme(primary = Color(seed))
        val theme = with(scheme) {
            CustomThemeEntity(
                0, name, isDark, primary.toArgb(), onPrimary.toArgb(), primaryContainer.toArgb(), onPrimaryContainer.toArgb(), secondary.toArgb(),
                onSecondary.toArgb(), secondaryContainer.toArgb(), onSecondaryContainer.toArgb(), tertiary.toArgb(), onTertiary.toArgb(),
                tertiaryContainer.toArgb(), onTertiaryContainer.toArgb(), error.toArgb(), onError.toArgb(), errorContainer.toArgb(),
                onErrorContainer.toArgb(), background.toArgb(), onBackground.toArgb(), surface.toArgb(), onSurface.toArgb(), surfaceVariant.toArgb(),
                onSurfaceVariant.toArgb(), outline.toArgb(), outlineVariant.toArgb(), surfaceContainer.toArgb(), surfaceContainerLowest.toArgb()
            )
        }
        return theme.copy(id = customThemeDao.insertTheme(theme).toInt())
    }
}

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
