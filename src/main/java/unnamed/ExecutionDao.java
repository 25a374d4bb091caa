/*
 * Stores and reads script_executions rows through Room's connection API. insert binds a
 * ScriptExecution through insertAdapter, setResult later fills in an execution's exit code and
 * duration by id, and getLatest reads back the newest rows. Each call runs its block through
 * DBUtil.performSuspending and returns that call's result in the suspend style. The source enum is
 * written by name and read back with parseSource, so the two must agree.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the script_executions DAO.
 */
public final class ExecutionDao implements ScriptExecutionDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif turns an id of 0 into NULL, so a new execution gets its id from the database.
            // OR ABORT makes a conflicting row fail the statement with an exception.
            return "INSERT OR ABORT INTO `script_executions` (`id`,`scriptId`,`scriptName`,`timestamp`,`exitCode`,`durationMs`,`runtimeArgs`,`source`,`errorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            ScriptExecution execution = (ScriptExecution) entity;
            // Parameters are bound by position in the order of the column list above, counting
            // from 1.
            statement.bindLong(1, execution.getId());
            statement.bindLong(2, execution.getScriptId());
            statement.bindText(3, execution.getScriptName());
            statement.bindLong(4, execution.getTimestamp());
            statement.bindLong(5, execution.getExitCode());
            if (execution.getDurationMs() == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, execution.getDurationMs());
            }
            if (execution.getRuntimeArgs() == null) {
                statement.bindNull(7);
            } else {
                statement.bindText(7, execution.getRuntimeArgs());
            }
            // Only the enum constant's name is stored; parseSource must find that exact name when
            // the row is read.
            statement.bindText(8, execution.getSource().name());
            if (execution.getErrorMessage() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, execution.getErrorMessage());
            }
        }
    };

    public ExecutionDao(RoomDatabase database) {
        this.database = database;
    }

    public static TriggerSource parseSource(String value) {
        // valueOf throws IllegalArgumentException for a name that matches no TriggerSource
        // constant.
        return TriggerSource.valueOf(value);
    }

    @Override
    public final Object insert(ScriptExecution execution, Continuation continuation) {
        // The insert runs as a write inside a transaction and returns the new row id from
        // insertAndReturnId.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, execution), continuation);
    }

    @Override
    public final Object setResult(long id, int exitCode, long durationMs, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            // An id that matches no row changes nothing and raises no error.
            SQLiteStatement statement = connection.prepare("UPDATE script_executions SET exitCode = ?, durationMs = ? WHERE id = ?");
            try {
                statement.bindLong(1, exitCode);
                statement.bindLong(2, durationMs);
                statement.bindLong(3, id);
                statement.step();
            } finally {
                // Closing in finally releases the statement even when step throws.
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getLatest(Continuation continuation) {
        // The read runs without a write transaction.
        return DBUtil.performSuspending(this.database, true, false, this::readLatest, continuation);
    }

    private List readLatest(SQLiteConnection connection) {
        // A null connection throws NullPointerException here, before any query is prepared.
        connection.getClass();
        // This returns the newest executions first, at most 200. The limit is bound to
        // parameter 1, because statement parameters count from 1.
        SQLiteStatement statement = connection.prepare("SELECT * FROM script_executions ORDER BY timestamp DESC LIMIT ?");
        ArrayList executions;
        try {
            statement.bindLong(1, 200L);
            // Columns are looked up by name once, before the loop, rather than relying on SELECT *
            // order; a missing column throws.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int scriptIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptId");
            int scriptNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptName");
            int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int exitCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "exitCode");
            int durationMsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durationMs");
            int runtimeArgsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runtimeArgs");
            int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source");
            int errorMessageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "errorMessage");
            executions = new ArrayList();
            // step returns false after the last row, so an empty table gives an empty list.
            while (statement.step()) {
                long id = statement.getLong(idColumn);
                // scriptId and exitCode are stored as integers and narrowed to int when read.
                int scriptId = (int) statement.getLong(scriptIdColumn);
                String scriptName = statement.getText(scriptNameColumn);
                long timestamp = statement.getLong(timestampColumn);
                int exitCode = (int) statement.getLong(exitCodeColumn);
                // durationMs, runtimeArgs and errorMessage may be NULL and are read as
                // null.
                Long durationMs = statement.isNull(durationMsColumn) ? null : Long.valueOf(statement.getLong(durationMsColumn));
                String runtimeArgs = statement.isNull(runtimeArgsColumn) ? null : statement.getText(runtimeArgsColumn);
                String sourceText = statement.getText(sourceColumn);
                TriggerSource source = ExecutionDao.parseSource(sourceText);
                String errorMessage = statement.isNull(errorMessageColumn) ? null : statement.getText(errorMessageColumn);
                executions.add(new ScriptExecution(id, scriptId, scriptName, timestamp, exitCode, durationMs, runtimeArgs, source, errorMessage));
            }
        } finally {
            statement.close();
        }
        return executions;
    }
}
