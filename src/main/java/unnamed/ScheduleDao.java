package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the automation_chains DAO.
 */
public final class ScheduleDao implements AutomationChainDao {
    public final RoomDatabase database;

    public ScheduleDao(RoomDatabase database) {
        this.database = database;
    }
}
