package unnamed

/** Room DAO of the custom_themes table. */
interface CustomThemeDao {
    suspend fun getAllThemes(): List<CustomThemeEntity>

    suspend fun insertTheme(theme: CustomThemeEntity): Long

    suspend fun deleteTheme(theme: CustomThemeEntity)
}
