package unnamed;

import androidx.room.RoomDatabase;

/**
 * Room's implementation of the script_executions DAO.
 */
public final class ExecutionDao implements ScriptExecutionDao {
    public final RoomDatabase database;

    public ExecutionDao(RoomDatabase database) {
        this.database = database;
    }
}
