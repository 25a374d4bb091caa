package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the categories DAO.
 */
public final class CategoryDao_Impl implements CategoryDao {
    public final RoomDatabase database;

    public CategoryDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
