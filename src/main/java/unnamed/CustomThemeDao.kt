package unnamed

/** Room DAO of the custom_themes table. */
interface CustomThemeDao
