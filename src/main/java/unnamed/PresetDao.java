package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the script_versions DAO.
 */
public final class PresetDao implements ScriptVersionDao {
    public final RoomDatabase database;

    public PresetDao(RoomDatabase database) {
        this.database = database;
    }
}
