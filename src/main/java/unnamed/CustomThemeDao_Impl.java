package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the custom_themes DAO.
 */
public final class CustomThemeDao_Impl implements CustomThemeDao {
    public final RoomDatabase database;

    public CustomThemeDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
