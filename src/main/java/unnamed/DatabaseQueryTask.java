/*
 * A one-argument function whose variant chooses between reading one row through a Room SQLite
 * connection and two small adapters. Each database variant prepares a SELECT by id and binds
 * number as the id. It resolves every column index before reading, steps once, and maps the row to
 * an entity through the DAO's converters. It returns null when no row matches, and the statement
 * is closed on every path. Two constructors set the same three fields and differ only in parameter
 * order.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.github.solrora.termuxrunner.data.local.entity.AutomationEntity;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The variant selects the task. 0 loads an automation by id. 2
 * forwards text with the number. 3 loads a script by id. Any other value inserts a collection into
 * a list at position number.
 */
public final class DatabaseQueryTask implements Function1 {
    public final int variant;
    /**
     * Has three uses: the id bound in the database variants, the first callback argument in
     * variant 2, and the insertion index in the list variant.
     */
    public final int number;
    /**
     * Holds a DAO, a callback or a collection, cast by variant. Pairing a variant with the wrong
     * target type throws ClassCastException inside invoke.
     */
    public final Object target;

    public DatabaseQueryTask(int number, Object target, int variant) {
        this.variant = variant;
        this.number = number;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                AutomationDaoImpl dao = (AutomationDaoImpl) this.target;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // getClass() serves as a null check, so a null connection throws
                // NullPointerException before anything is prepared.
                _connection.getClass();
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM automations WHERE id = ?");
                AutomationEntity automationEntity;
                try {
                    // Position 1 is the single ? placeholder; the int id widens to long for
                    // binding.
                    _stmt.bindLong(1, this.number);
                    // getColumnIndexOrThrow fails if the result set lacks the named column, so a
                    // schema mismatch shows up here, before any row is read.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int scriptIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scriptId");
                    int labelColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int scheduledTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledTimestamp");
                    int intervalMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "intervalMillis");
                    int daysOfWeekColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysOfWeek");
                    int isEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnabled");
                    int runIfMissedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runIfMissed");
                    int lastRunTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRunTimestamp");
                    int lastExitCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastExitCode");
                    int nextRunTimestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextRunTimestamp");
                    int runtimeArgsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeArgs");
                    int runtimeEnvColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimeEnv");
                    int runtimePrefixColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runtimePrefix");
                    int requireWifiColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireWifi");
                    int requireChargingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requireCharging");
                    int batteryThresholdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batteryThreshold");
                    int scheduledDayOfMonthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scheduledDayOfMonth");
                    int windowStartHourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartHour");
                    int windowStartMinuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowStartMinute");
                    int windowEndHourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndHour");
                    int windowEndMinuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "windowEndMinute");
                    int randomDelayMinMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMinMillis");
                    int randomDelayMaxMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "randomDelayMaxMillis");
                    int automationCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automationCode");
                    // Only one step is taken, so at most the first row is mapped. A false result
                    // means no row has this id, and the method returns null.
                    if (_stmt.step()) {
                        // Integer columns are read as 64-bit values and cast to int, so a stored
                        // value outside int range would wrap.
                        int id = (int) _stmt.getLong(idColumn);
                        int scriptId = (int) _stmt.getLong(scriptIdColumn);
                        String label = _stmt.getText(labelColumn);
                        String typeText = _stmt.getText(typeColumn);
                        Converters converters = dao.converters;
                        // The type text is null-checked, then valueOf throws
                        // IllegalArgumentException for a name that is not an AutomationType
                        // constant. Unlike the script variant, there is no fallback here.
                        typeText.getClass();
                        AutomationType automationType = AutomationType.valueOf(typeText);
                        long scheduledTimestamp = _stmt.getLong(scheduledTimestampColumn);
                        long intervalMillis = _stmt.getLong(intervalMillisColumn);
                        String daysOfWeekText = _stmt.getText(daysOfWeekColumn);
                        List daysOfWeek = converters.daysOfWeek(daysOfWeekText);
                        // Booleans are stored as integers: 0 means false and any other value means
                        // true, so 1 and -1 both give true.
                        boolean isEnabled = (int) _stmt.getLong(isEnabledColumn) != 0;
                        boolean runIfMissed = (int) _stmt.getLong(runIfMissedColumn) != 0;
                        // Nullable columns are tested with isNull first, so SQL NULL becomes Java
                        // null rather than 0 or a default value.
                        Long lastRunTimestamp = _stmt.isNull(lastRunTimestampColumn) ? null : Long.valueOf(_stmt.getLong(lastRunTimestampColumn));
                        Integer lastExitCode = _stmt.isNull(lastExitCodeColumn) ? null : Integer.valueOf((int) _stmt.getLong(lastExitCodeColumn));
                        Long nextRunTimestamp = _stmt.isNull(nextRunTimestampColumn) ? null : Long.valueOf(_stmt.getLong(nextRunTimestampColumn));
                        String runtimeArgs = _stmt.isNull(runtimeArgsColumn) ? null : _stmt.getText(runtimeArgsColumn);
                        String runtimeEnvText = _stmt.getText(runtimeEnvColumn);
                        Map runtimeEnv = converters.toStringMap(runtimeEnvText);
                        String runtimePrefix = _stmt.isNull(runtimePrefixColumn) ? null : _stmt.getText(runtimePrefixColumn);
                        boolean requireWifi = (int) _stmt.getLong(requireWifiColumn) != 0;
                        boolean requireCharging = (int) _stmt.getLong(requireChargingColumn) != 0;
                        int batteryThreshold = (int) _stmt.getLong(batteryThresholdColumn);
                        Integer scheduledDayOfMonth = _stmt.isNull(scheduledDayOfMonthColumn) ? null : Integer.valueOf((int) _stmt.getLong(scheduledDayOfMonthColumn));
                        int windowStartHour = (int) _stmt.getLong(windowStartHourColumn);
                        int windowStartMinute = (int) _stmt.getLong(windowStartMinuteColumn);
                        int windowEndHour = (int) _stmt.getLong(windowEndHourColumn);
                        int windowEndMinute = (int) _stmt.getLong(windowEndMinuteColumn);
                        Long randomDelayMinMillis = _stmt.isNull(randomDelayMinMillisColumn) ? null : Long.valueOf(_stmt.getLong(randomDelayMinMillisColumn));
                        Long randomDelayMaxMillis = _stmt.isNull(randomDelayMaxMillisColumn) ? null : Long.valueOf(_stmt.getLong(randomDelayMaxMillisColumn));
                        String automationCode = _stmt.isNull(automationCodeColumn) ? null : _stmt.getText(automationCodeColumn);
                        // Constructor arguments do not follow column order. Ints come first, then
                        // the two longs, the enum, the nullable numbers, the strings, the list and
                        // map, and the four booleans last. Since many neighbours share a type, a
                        // misordered argument compiles and silently swaps values.
                        automationEntity = new AutomationEntity(id, scriptId, batteryThreshold, windowStartHour, windowStartMinute, windowEndHour, windowEndMinute, scheduledTimestamp, intervalMillis, automationType, lastExitCode, scheduledDayOfMonth, lastRunTimestamp, nextRunTimestamp, randomDelayMinMillis, randomDelayMaxMillis, label, runtimeArgs, runtimePrefix, automationCode, daysOfWeek, runtimeEnv, isEnabled, runIfMissed, requireWifi, requireCharging);
                    } else {
                        automationEntity = null;
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup, an enum
                    // parse or a converter throws.
                    _stmt.close();
                }
                return automationEntity;
            }
            case 2: {
                Function2 callback = (Function2) this.target;
                String text = (String) obj;
                text.getClass();
                // number is boxed and passed first, the text second. A null text has already
                // thrown at the getClass() check, so the callback never sees null.
                callback.invoke(this.number, text);
                return unitValue;
            }
            case 3: {
                ScriptDaoImpl dao = (ScriptDaoImpl) this.target;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                _connection.getClass();
                // Same prepare, bind, step and close pattern as variant 0, applied to the scripts
                // table.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM scripts WHERE id = ?");
                ScriptEntity scriptEntity;
                try {
                    _stmt.bindLong(1, this.number);
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int codePagesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codePages");
                    int pageNamesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_names");
                    int interpreterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interpreter");
                    int fileExtensionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileExtension");
                    int commandPrefixColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commandPrefix");
                    int runInBackgroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runInBackground");
                    int openNewSessionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openNewSession");
                    int executionParamsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executionParams");
                    int iconPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
                    int envVarsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "envVars");
                    int keepSessionOpenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keepSessionOpen");
                    int useHeartbeatColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useHeartbeat");
                    int heartbeatTimeoutColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartbeatTimeout");
                    int heartbeatIntervalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartbeatInterval");
                    int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
                    int orderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
                    int notifyOnResultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifyOnResult");
                    int interactionModeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactionMode");
                    int argumentPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "argumentPresets");
                    int prefixPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefixPresets");
                    int envVarPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "envVarPresets");
                    int adbCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adbCode");
                    int notificationActionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationActions");
                    int foregroundSessionBehaviorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "foregroundSessionBehavior");
                    int reuseSessionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reuseSession");
                    if (_stmt.step()) {
                        int id = (int) _stmt.getLong(idColumn);
                        String name = _stmt.getText(nameColumn);
                        String codePagesText = _stmt.getText(codePagesColumn);
                        Converters converters = dao.converters;
                        List codePages = converters.toStringList(codePagesText);
                        // The page names column is named page_names, unlike the camel-case names
                        // around it, so this lookup string must match it exactly.
                        List pageNames = converters.toStringList(_stmt.getText(pageNamesColumn));
                        String interpreter = _stmt.getText(interpreterColumn);
                        String fileExtension = _stmt.getText(fileExtensionColumn);
                        String commandPrefix = _stmt.getText(commandPrefixColumn);
                        boolean runInBackground = (int) _stmt.getLong(runInBackgroundColumn) != 0;
                        boolean openNewSession = (int) _stmt.getLong(openNewSessionColumn) != 0;
                        String executionParams = _stmt.getText(executionParamsColumn);
                        String iconPath = _stmt.isNull(iconPathColumn) ? null : _stmt.getText(iconPathColumn);
                        Map envVars = converters.toStringMap(_stmt.getText(envVarsColumn));
                        boolean keepSessionOpen = (int) _stmt.getLong(keepSessionOpenColumn) != 0;
                        boolean useHeartbeat = (int) _stmt.getLong(useHeartbeatColumn) != 0;
                        long heartbeatTimeout = _stmt.getLong(heartbeatTimeoutColumn);
                        long heartbeatInterval = _stmt.getLong(heartbeatIntervalColumn);
                        Integer categoryId = _stmt.isNull(categoryIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(categoryIdColumn));
                        int orderIndex = (int) _stmt.getLong(orderIndexColumn);
                        boolean notifyOnResult = (int) _stmt.getLong(notifyOnResultColumn) != 0;
                        String interactionModeText = _stmt.getText(interactionModeColumn);
                        interactionModeText.getClass();
                        InteractionMode interactionMode;
                        // Unlike variant 0, an interaction mode text that is not a constant name
                        // falls back to NONE instead of failing, so the row still loads.
                        try {
                            interactionMode = InteractionMode.valueOf(interactionModeText);
                        } catch (Exception e) {
                            interactionMode = InteractionMode.NONE;
                        }
                        List argumentPresets = converters.toStringList(_stmt.getText(argumentPresetsColumn));
                        List prefixPresets = converters.toStringList(_stmt.getText(prefixPresetsColumn));
                        List envVarPresets = converters.toStringList(_stmt.getText(envVarPresetsColumn));
                        String adbCode = _stmt.isNull(adbCodeColumn) ? null : _stmt.getText(adbCodeColumn);
                        List notificationActions = converters.toActionList(_stmt.getText(notificationActionsColumn));
                        String behaviorText = _stmt.getText(foregroundSessionBehaviorColumn);
                        behaviorText.getClass();
                        ForegroundBehavior foregroundSessionBehavior;
                        // The same fallback applies here, with KEEP_OPEN as the default when
                        // valueOf rejects the text.
                        try {
                            foregroundSessionBehavior = ForegroundBehavior.valueOf(behaviorText);
                        } catch (Exception e) {
                            foregroundSessionBehavior = ForegroundBehavior.KEEP_OPEN;
                        }
                        boolean reuseSession = (int) _stmt.getLong(reuseSessionColumn) != 0;
                        // This argument order also differs from column order. The ints and longs
                        // come first, then the two enums, the nullable category, the strings, the
                        // lists and map, and the booleans. Keep both sides in step when adding a
                        // column.
                        scriptEntity = new ScriptEntity(id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name, interpreter, fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames, argumentPresets, prefixPresets, envVarPresets, notificationActions, envVars, runInBackground, openNewSession, keepSessionOpen, useHeartbeat, notifyOnResult, reuseSession);
                    } else {
                        scriptEntity = null;
                    }
                } finally {
                    _stmt.close();
                }
                return scriptEntity;
            }
            default: {
                Collection collection = (Collection) this.target;
                // List.addAll(index, collection) inserts at number and shifts later elements
                // right. Inserting [x] at 1 into [a, b] gives [a, x, b]. It returns whether the
                // list changed, and throws IndexOutOfBoundsException if number is negative or
                // greater than the list size.
                return ((List) obj).addAll(this.number, collection);
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor, which takes number before target, so
     * callers choose only by argument order.
     */
    public DatabaseQueryTask(Object target, int number, int variant) {
        this.variant = variant;
        this.target = target;
        this.number = number;
    }
}
