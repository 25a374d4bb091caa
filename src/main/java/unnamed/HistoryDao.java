/*
 * Writes automation run logs through Room. insertLog runs the insert adapter inside a suspending
 * database call, and the adapter binds a HistoryEntry's five fields to one INSERT statement in
 * column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the automation_logs DAO.
 */
public final class HistoryDao implements AutomationLogDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL rather than as key 0; HistoryManager builds
            // every new log with id 0. OR ABORT makes a clash on an existing id fail the insert.
            return "INSERT OR ABORT INTO `automation_logs` (`id`,`automationId`,`timestamp`,`exitCode`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            HistoryEntry entry = (HistoryEntry) entity;
            statement.bindLong(1, entry.getId());
            statement.bindLong(2, entry.getAutomationId());
            statement.bindLong(3, entry.getTimestamp());
            statement.bindLong(4, entry.getExitCode());
            // message is the only nullable field, and null is bound as SQL NULL instead of text.
            if (entry.getMessage() == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, entry.getMessage());
            }
        }
    };

    public HistoryDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object insertLog(HistoryEntry entry, Continuation continuation) {
        // The false and true arguments are Room's read-only and in-transaction flags, so the
        // insert runs as a write inside a transaction, and the call suspends until it finishes.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            this.insertAdapter.insert(connection, entry);
            return Unit.INSTANCE;
        }, continuation);
    }
}
