package unnamed

/** The custom colour themes (custom_themes). */
class CustomThemeRepository(private val customThemeDao: CustomThemeDao)
