/*
 * Stores and reads rows of the `automations` table through Room's connection API. Each public
 * method hands a block to DBUtil.performSuspending. Reads run read-only without a transaction,
 * while insert, delete and save run writable inside a transaction. Writes go through three
 * adapters held in fields, and the insert adapter binds all 26 columns in the order of its column
 * list. Both readers find column indexes by name, rebuild AutomationEntity objects, and share one
 * converters instance that turns the text-encoded days and environment back into a list and a map.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the automations DAO.
 */
public final class AutomationDaoImpl implements AutomationExecutorContract {
    /**
     * The database every call runs against; it is set once in the constructor and shared by all
     * queries and writes.
     */
    public final RoomDatabase database;
    /**
     * One Converters instance serves the insert binding and both readers, so values encoded on
     * write are decoded by the same object on read.
     */
    public final Converters converters = new Converters();
    /**
     * Built in the constructor after database is assigned and handed this DAO; only saveAutomation
     * uses it.
     */
    public final AutomationUpdateAdapter updateAdapter;
    /**
     * In the shown code only deleteAutomation uses this adapter, and one instance serves every
     * delete.
     */
    public final EntityDeleteOrUpdateAdapter deleteAdapter = new EntityDeleteOrUpdateAdapter(0);
    /**
     * Inserts new rows. The id placeholder is wrapped in nullif(?, 0), so an id of 0 is written as
     * NULL and the database can assign the id when that column is the integer primary key; any
     * other id is written as given. The editor builds a new automation with id 0. OR ABORT makes a
     * constraint conflict fail the statement with an exception rather than replace the existing
     * row.
     */
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `automations` (`id`,`scriptId`,`label`,`type`,`scheduledTimestamp`,`intervalMillis`,`daysOfWeek`,`isEnabled`,`runIfMissed`,`lastRunTimestamp`,`lastExitCode`,`nextRunTimestamp`,`runtimeArgs`,`runtimeEnv`,`runtimePrefix`,`requireWifi`,`requireCharging`,`batteryThreshold`,`scheduledDayOfMonth`,`windowStartHour`,`windowStartMinute`,`windowEndHour`,`windowEndMinute`,`randomDelayMinMillis`,`randomDelayMaxMillis`,`automationCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        // Binds one entity to the 26 placeholders. The positions follow the column list in
        // createQuery, so a new column has to be added at the same place in both.
        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            AutomationEntity automation = (AutomationEntity) entity;
            statement.bindLong(1, automation.getId());
            statement.bindLong(2, automation.getScriptId());
            statement.bindText(3, automation.getLabel());
            // The enum is stored by its name, and the readers turn it back with
            // AutomationType.valueOf, so renaming a constant leaves rows saved under the old name
            // unreadable.
            statement.bindText(4, automation.getType().name());
            statement.bindLong(5, automation.getScheduledTimestamp());
            statement.bindLong(6, automation.getIntervalMillis());
            statement.bindText(7, converters.encodeDays(automation.getDaysOfWeek()));
            // Booleans are written as 1 or 0, and the readers treat any nonzero value as true.
            statement.bindLong(8, automation.isEnabled() ? 1 : 0);
            statement.bindLong(9, automation.getRunIfMissed() ? 1 : 0);
            // Nullable fields go through bindNullable, so a null becomes SQL NULL instead of
            // throwing when the value is unboxed.
            bindNullable(statement, 10, automation.getLastRunTimestamp());
            bindNullable(statement, 11, automation.getLastExitCode());
            bindNullable(statement, 12, automation.getNextRunTimestamp());
            bindNullable(statement, 13, automation.getRuntimeArgs());
            // The environment map is never bound as NULL here; it always passes through encodeEnv
            // and is bound as text.
            statement.bindText(14, converters.encodeEnv(automation.getRuntimeEnv()));
            bindNullable(statement, 15, automation.getRuntimePrefix());
            statement.bindLong(16, automation.getRequireWifi() ? 1 : 0);
            statement.bindLong(17, automation.getRequireCharging() ? 1 : 0);
            // The threshold and window fields are non-null ints and are bound directly as longs.
            statement.bindLong(18, automation.getBatteryThreshold());
            bindNullable(statement, 19, automation.getScheduledDayOfMonth());
            statement.bindLong(20, automation.getWindowStartHour());
            statement.bindLong(21, automation.getWindowStartMinute());
            statement.bindLong(22, automation.getWindowEndHour());
            statement.bindLong(23, automation.getWindowEndMinute());
            bindNullable(statement, 24, automation.getRandomDelayMinMillis());
            bindNullable(statement, 25, automation.getRandomDelayMaxMillis());
            bindNullable(statement, 26, automation.getAutomationCode());
        }
    };

    /**
     * Only the database comes from outside; the adapters and the converters are created for each
     * DAO instance.
     */
    public AutomationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new AutomationUpdateAdapter(this);
    }

    /**
     * Reads one automation by id in a read-only call. The row lookup itself is done by
     * DatabaseQueryTask, which receives the id and this DAO.
     */
    @Override
    public final Object loadAutomation(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueryTask(id, this, 0), continuation);
    }

    /**
     * Resolves to the first automation whose automationCode equals code, or to null when none
     * matches, by way of readAutomationByCode.
     */
    @Override
    public final Object getAutomationByCode(String code, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> readAutomationByCode(connection, code), continuation);
    }

    /**
     * Runs inside a write transaction and resolves to the row id that the insert adapter reports
     * for the new row.
     */
    @Override
    public final Object insertAutomation(AutomationEntity automation, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, automation), continuation);
    }

    /**
     * The block returns Unit because performSuspending needs a result value; deleteAdapter does
     * the delete on the same connection.
     */
    @Override
    public final Object deleteAutomation(AutomationEntity automation, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            this.deleteAdapter.handle(connection, automation);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Writes the given automation through updateAdapter inside a write transaction and resolves to
     * Unit.
     */
    @Override
    public final Object saveAutomation(AutomationEntity automation, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            this.updateAdapter.handle(_connection, automation);
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Only rows whose flag is exactly 1 are returned. A row stored with another nonzero value is
     * left out, even though the readers would map it to true.
     */
    @Override
    public final Object getEnabledAutomations(Continuation continuation) {
        // The query returns only enabled automations, so isEnabled reads true for
        // every row.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> readAutomations(_connection, "SELECT * FROM automations WHERE isEnabled = 1"), continuation);
    }

    /**
     * The query has no ORDER BY, so list order is whatever SQLite returns; an empty table gives an
     * empty list.
     */
    @Override
    public final Object getAllAutomations(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection _connection) -> readAutomations(_connection, "SELECT * FROM automations"), continuation);
    }

    /**
     * Runs a SELECT on the automations table and maps each row to an AutomationEntity. Column
     * indexes are found once before stepping, so the work for each row is plain index reads. The
     * SQL passed in must return every named column.
     */
    private List readAutomations(SQLiteConnection _connection, String sql) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        ArrayList _result;
        try {
            // Each lookup throws if the named column is missing from the result, so the whole load
            // fails before any row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfScriptId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scriptId");
            int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfScheduledTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTimestamp");
            int _columnIndexOfIntervalMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalMillis");
            int _columnIndexOfDaysOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysOfWeek");
            int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
            int _columnIndexOfRunIfMissed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runIfMissed");
            int _columnIndexOfLastRunTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRunTimestamp");
            int _columnIndexOfLastExitCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastExitCode");
            int _columnIndexOfNextRunTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextRunTimestamp");
            int _columnIndexOfRuntimeArgs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeArgs");
            int _columnIndexOfRuntimeEnv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeEnv");
            int _columnIndexOfRuntimePrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimePrefix");
            int _columnIndexOfRequireWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireWifi");
            int _columnIndexOfRequireCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireCharging");
            int _columnIndexOfBatteryThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryThreshold");
            int _columnIndexOfScheduledDayOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledDayOfMonth");
            int _columnIndexOfWindowStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartHour");
            int _columnIndexOfWindowStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartMinute");
            int _columnIndexOfWindowEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndHour");
            int _columnIndexOfWindowEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndMinute");
            int _columnIndexOfRandomDelayMinMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMinMillis");
            int _columnIndexOfRandomDelayMaxMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMaxMillis");
            int _columnIndexOfAutomationCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automationCode");
            _result = new ArrayList<>();
            // Each step advances one row. When nothing matches, the loop never runs and an empty
            // list is returned.
            while (_stmt.step()) {
                // The reads below match readAutomationByCode one for one, including which columns
                // get an isNull check, so a schema change has to be made in both readers.
                int id = (int) _stmt.getLong(_columnIndexOfId);
                int scriptId = (int) _stmt.getLong(_columnIndexOfScriptId);
                String label = _stmt.getText(_columnIndexOfLabel);
                String typeName = _stmt.getText(_columnIndexOfType);
                Converters converters = this.converters;
                // The type name has no fallback. An unknown or null name throws
                // and ends the whole load, though the statement is still closed.
                AutomationType type = AutomationType.valueOf(typeName);
                long scheduledTimestamp = _stmt.getLong(_columnIndexOfScheduledTimestamp);
                long intervalMillis = _stmt.getLong(_columnIndexOfIntervalMillis);
                // daysOfWeek is read with getText and no isNull check, so the stored text goes
                // straight to the converter, which decides the result.
                List daysOfWeek = converters.daysOfWeek(_stmt.getText(_columnIndexOfDaysOfWeek));
                boolean isEnabled = (int) _stmt.getLong(_columnIndexOfIsEnabled) != 0;
                boolean runIfMissed = (int) _stmt.getLong(_columnIndexOfRunIfMissed) != 0;
                Long lastRunTimestamp = _stmt.isNull(_columnIndexOfLastRunTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfLastRunTimestamp));
                Integer lastExitCode = _stmt.isNull(_columnIndexOfLastExitCode) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLastExitCode));
                Long nextRunTimestamp = _stmt.isNull(_columnIndexOfNextRunTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfNextRunTimestamp));
                String runtimeArgs;
                if (_stmt.isNull(_columnIndexOfRuntimeArgs)) {
                    runtimeArgs = null;
                } else {
                    runtimeArgs = _stmt.getText(_columnIndexOfRuntimeArgs);
                }
                // runtimeEnv is rebuilt from the text that encodeEnv wrote, again with no isNull
                // check before the converter.
                Map runtimeEnv = converters.toStringMap(_stmt.getText(_columnIndexOfRuntimeEnv));
                String runtimePrefix = _stmt.isNull(_columnIndexOfRuntimePrefix) ? null : _stmt.getText(_columnIndexOfRuntimePrefix);
                boolean requireWifi = (int) _stmt.getLong(_columnIndexOfRequireWifi) != 0;
                boolean requireCharging = (int) _stmt.getLong(_columnIndexOfRequireCharging) != 0;
                int batteryThreshold = (int) _stmt.getLong(_columnIndexOfBatteryThreshold);
                Integer dayOfMonth;
                if (_stmt.isNull(_columnIndexOfScheduledDayOfMonth)) {
                    dayOfMonth = null;
                } else {
                    dayOfMonth = (int) _stmt.getLong(_columnIndexOfScheduledDayOfMonth);
                }
                int windowStartHour = (int) _stmt.getLong(_columnIndexOfWindowStartHour);
                int windowStartMinute = (int) _stmt.getLong(_columnIndexOfWindowStartMinute);
                int windowEndHour = (int) _stmt.getLong(_columnIndexOfWindowEndHour);
                int windowEndMinute = (int) _stmt.getLong(_columnIndexOfWindowEndMinute);
                Long randomDelayMinMillis = _stmt.isNull(_columnIndexOfRandomDelayMinMillis) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfRandomDelayMinMillis));
                Long randomDelayMaxMillis = _stmt.isNull(_columnIndexOfRandomDelayMaxMillis) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfRandomDelayMaxMillis));
                String automationCode = _stmt.isNull(_columnIndexOfAutomationCode) ? null : _stmt.getText(_columnIndexOfAutomationCode);
                // Builds one entity per row in the constructor's own argument order, not column
                // order. For example, batteryThreshold is the eighteenth column read but is passed
                // third.
                _result.add(new AutomationEntity(id, scriptId, batteryThreshold, windowStartHour,
                        windowStartMinute, windowEndHour, windowEndMinute, scheduledTimestamp,
                        intervalMillis, type, lastExitCode, dayOfMonth, lastRunTimestamp,
                        nextRunTimestamp, randomDelayMinMillis, randomDelayMaxMillis, label,
                        runtimeArgs, runtimePrefix, automationCode, daysOfWeek, runtimeEnv,
                        isEnabled, runIfMissed, requireWifi, requireCharging));
            }
        } finally {
            // Closing here also covers the normal path, so the list is returned only after the
            // statement is released.
            _stmt.close();
        }
        return _result;
    }

    /**
     * Binds a nullable field by its runtime type. Null becomes SQL NULL, a String is bound as
     * text, and any other value is cast to Number and widened to long, so an Integer exit code of
     * -1 is bound as -1L. A value of any other type throws ClassCastException.
     */
    private static void bindNullable(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof String) {
            statement.bindText(index, (String) value);
        } else {
            statement.bindLong(index, ((Number) value).longValue());
        }
    }

    private AutomationEntity readAutomationByCode(SQLiteConnection connection, String code) {
        // Calling getClass() checks for null: a null connection throws NullPointerException before
        // any SQL is prepared.
        connection.getClass();
        // LIMIT 1 means at most one row is read, even if several rows share the code.
        String query = "SELECT * FROM automations WHERE automationCode = ? LIMIT 1";
        // From here on the finally block is responsible for closing the statement.
        final SQLiteStatement preparedStatement = connection.prepare(query);
        try {
            // SQLite parameter indexes start at 1, so this binds the single placeholder.
            preparedStatement.bindText(1, code);
            // Columns are looked up by name, so the order of SELECT * does not matter.
            // Renaming a column breaks this lookup.
            int columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "id");
            int columnIndexOfScriptId = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "scriptId");
            int columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "label");
            int columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "type");
            int columnIndexOfScheduledTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "scheduledTimestamp");
            int columnIndexOfIntervalMillis = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "intervalMillis");
            int columnIndexOfDaysOfWeek = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "daysOfWeek");
            int columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "isEnabled");
            int columnIndexOfRunIfMissed = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "runIfMissed");
            int columnIndexOfLastRunTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "lastRunTimestamp");
            int columnIndexOfLastExitCode = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "lastExitCode");
            int columnIndexOfNextRunTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "nextRunTimestamp");
            int columnIndexOfRuntimeArgs = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "runtimeArgs");
            int columnIndexOfRuntimeEnv = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "runtimeEnv");
            int columnIndexOfRuntimePrefix = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "runtimePrefix");
            int columnIndexOfRequireWifi = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "requireWifi");
            int columnIndexOfRequireCharging = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "requireCharging");
            int columnIndexOfBatteryThreshold = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "batteryThreshold");
            int columnIndexOfScheduledDayOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "scheduledDayOfMonth");
            int columnIndexOfWindowStartHour = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "windowStartHour");
            int columnIndexOfWindowStartMinute = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "windowStartMinute");
            int columnIndexOfWindowEndHour = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "windowEndHour");
            int columnIndexOfWindowEndMinute = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "windowEndMinute");
            int columnIndexOfRandomDelayMinMillis = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "randomDelayMinMillis");
            int columnIndexOfRandomDelayMaxMillis = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "randomDelayMaxMillis");
            int columnIndexOfAutomationCode = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement, "automationCode");
            // No matching row returns null rather than throwing.
            if (preparedStatement.step()) {
                // 64-bit column values are cast to int here and wrap if they exceed the
                // int range.
                int id = (int) preparedStatement.getLong(columnIndexOfId);
                int scriptId = (int) preparedStatement.getLong(columnIndexOfScriptId);
                String label = preparedStatement.getText(columnIndexOfLabel);
                String name = preparedStatement.getText(columnIndexOfType);
                Converters typeConverters = this.converters;
                // A null type throws here, and a name with no matching AutomationType
                // constant throws IllegalArgumentException.
                name.getClass();
                AutomationType automationType = AutomationType.valueOf(name);
                long scheduledTimestamp = preparedStatement.getLong(columnIndexOfScheduledTimestamp);
                long intervalMillis = preparedStatement.getLong(columnIndexOfIntervalMillis);
                // As in readAutomations, daysOfWeek and runtimeEnv are read without isNull, so the
                // stored text goes straight to the converters.
                List daysOfWeek = typeConverters.daysOfWeek(preparedStatement.getText(columnIndexOfDaysOfWeek));
                // Booleans are stored as integers: 0 is false and any other value is true.
                boolean isEnabled = ((int) preparedStatement.getLong(columnIndexOfIsEnabled)) != 0;
                boolean runIfMissed = ((int) preparedStatement.getLong(columnIndexOfRunIfMissed)) != 0;
                // Nullable columns are checked with isNull first, so a missing value
                // becomes null instead of 0.
                Long lastRunTimestamp = preparedStatement.isNull(columnIndexOfLastRunTimestamp) ? null : Long.valueOf(preparedStatement.getLong(columnIndexOfLastRunTimestamp));
                Integer lastExitCode = preparedStatement.isNull(columnIndexOfLastExitCode) ? null : Integer.valueOf((int) preparedStatement.getLong(columnIndexOfLastExitCode));
                Long nextRunTimestamp = preparedStatement.isNull(columnIndexOfNextRunTimestamp) ? null : Long.valueOf(preparedStatement.getLong(columnIndexOfNextRunTimestamp));
                String runtimeArgs = preparedStatement.isNull(columnIndexOfRuntimeArgs) ? null : preparedStatement.getText(columnIndexOfRuntimeArgs);
                Map runtimeEnv = typeConverters.toStringMap(preparedStatement.getText(columnIndexOfRuntimeEnv));
                String runtimePrefix = preparedStatement.isNull(columnIndexOfRuntimePrefix) ? null : preparedStatement.getText(columnIndexOfRuntimePrefix);
                boolean requireWifi = ((int) preparedStatement.getLong(columnIndexOfRequireWifi)) != 0;
                boolean requireCharging = ((int) preparedStatement.getLong(columnIndexOfRequireCharging)) != 0;
                // These columns are read without a null check, so a null value comes back
                // as 0.
                int batteryThreshold = (int) preparedStatement.getLong(columnIndexOfBatteryThreshold);
                // scheduledDayOfMonth is the only nullable int among the threshold, day and window
                // columns, so 0 and NULL stay distinct for it.
                Integer scheduledDayOfMonth = preparedStatement.isNull(columnIndexOfScheduledDayOfMonth) ? null : Integer.valueOf((int) preparedStatement.getLong(columnIndexOfScheduledDayOfMonth));
                int windowStartHour = (int) preparedStatement.getLong(columnIndexOfWindowStartHour);
                int windowStartMinute = (int) preparedStatement.getLong(columnIndexOfWindowStartMinute);
                int windowEndHour = (int) preparedStatement.getLong(columnIndexOfWindowEndHour);
                int windowEndMinute = (int) preparedStatement.getLong(columnIndexOfWindowEndMinute);
                Long randomDelayMinMillis = preparedStatement.isNull(columnIndexOfRandomDelayMinMillis) ? null : Long.valueOf(preparedStatement.getLong(columnIndexOfRandomDelayMinMillis));
                Long randomDelayMaxMillis = preparedStatement.isNull(columnIndexOfRandomDelayMaxMillis) ? null : Long.valueOf(preparedStatement.getLong(columnIndexOfRandomDelayMaxMillis));
                String automationCode = preparedStatement.isNull(columnIndexOfAutomationCode) ? null : preparedStatement.getText(columnIndexOfAutomationCode);
                // The constructor argument order differs from the column order (ints,
                // longs, the enum, nullable numbers, strings, collections, then booleans).
                // Keep it in step when adding a column.
                return new AutomationEntity(id, scriptId, batteryThreshold, windowStartHour, windowStartMinute, windowEndHour, windowEndMinute, scheduledTimestamp, intervalMillis, automationType, lastExitCode, scheduledDayOfMonth, lastRunTimestamp, nextRunTimestamp, randomDelayMinMillis, randomDelayMaxMillis, label, runtimeArgs, runtimePrefix, automationCode, daysOfWeek, runtimeEnv, isEnabled, runIfMissed, requireWifi, requireCharging);
            }
            return null;
        } finally {
            // Runs on the normal return, the null return and on any exception, so the
            // statement is always closed.
            preparedStatement.close();
        }
    }
}
