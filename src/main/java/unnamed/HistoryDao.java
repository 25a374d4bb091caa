package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the automation_logs DAO.
 */
public final class HistoryDao implements AutomationLogDao {
    public final RoomDatabase database;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }
}
