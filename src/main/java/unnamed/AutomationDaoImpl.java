package unnamed;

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
    public final RoomDatabase database;
    public final Converters converters = new Converters();
    public final AutomationUpdateAdapter updateAdapter;

    public AutomationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new AutomationUpdateAdapter(this);
    }

    @Override
    public final Object loadAutomation(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueryTask(id, this, 0), continuation);
    }

    @Override
    public final Object saveAutomation(AutomationEntity automation, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection _connection) -> {
            this.updateAdapter.handle(_connection, automation);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getEnabledAutomations(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, this::readEnabledAutomations, continuation);
    }

    private List readEnabledAutomations(SQLiteConnection _connection) {
        // The query returns only enabled automations, so isEnabled reads true for
        // every row.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM automations WHERE isEnabled = 1");
        ArrayList _result;
        try {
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
            while (_stmt.step()) {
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
                _result.add(new AutomationEntity(id, scriptId, batteryThreshold, windowStartHour,
                        windowStartMinute, windowEndHour, windowEndMinute, scheduledTimestamp,
                        intervalMillis, type, lastExitCode, dayOfMonth, lastRunTimestamp,
                        nextRunTimestamp, randomDelayMinMillis, randomDelayMaxMillis, label,
                        runtimeArgs, runtimePrefix, automationCode, daysOfWeek, runtimeEnv,
                        isEnabled, runIfMissed, requireWifi, requireCharging));
            }
        } finally {
            _stmt.close();
        }
        return _result;
    }
}
