package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the scripts DAO.
 */
public final class ScriptDaoImpl implements ChainRepositoryContract {
    public final RoomDatabase database;
    public final Converters converters = new Converters();
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `scripts` (`id`,`name`,`codePages`,`page_names`,`interpreter`,`fileExtension`,`commandPrefix`,`runInBackground`,`openNewSession`,`executionParams`,`iconPath`,`envVars`,`keepSessionOpen`,`useHeartbeat`,`heartbeatTimeout`,`heartbeatInterval`,`categoryId`,`orderIndex`,`notifyOnResult`,`interactionMode`,`argumentPresets`,`prefixPresets`,`envVarPresets`,`adbCode`,`notificationActions`,`foregroundSessionBehavior`,`reuseSession`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            ScriptEntity script = (ScriptEntity) entity;
            statement.bindLong(1, script.id);
            statement.bindText(2, script.name);
            statement.bindText(3, converters.fromStringList(script.codePages));
            statement.bindText(4, converters.fromStringList(script.pageNames));
            statement.bindText(5, script.interpreter);
            statement.bindText(6, script.fileExtension);
            statement.bindText(7, script.commandPrefix);
            statement.bindLong(8, script.runInBackground ? 1 : 0);
            statement.bindLong(9, script.openNewSession ? 1 : 0);
            statement.bindText(10, script.executionParams);
            if (script.iconPath == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, script.iconPath);
            }
            statement.bindText(12, converters.encodeEnv(script.envVars));
            statement.bindLong(13, script.keepSessionOpen ? 1 : 0);
            statement.bindLong(14, script.useHeartbeat ? 1 : 0);
            statement.bindLong(15, script.heartbeatTimeout);
            statement.bindLong(16, script.heartbeatInterval);
            if (script.categoryId == null) {
                statement.bindNull(17);
            } else {
                statement.bindLong(17, script.categoryId);
            }
            statement.bindLong(18, script.orderIndex);
            statement.bindLong(19, script.notifyOnResult ? 1 : 0);
            statement.bindText(20, script.interactionMode.name());
            statement.bindText(21, converters.fromStringList(script.argumentPresets));
            statement.bindText(22, converters.fromStringList(script.prefixPresets));
            statement.bindText(23, converters.fromStringList(script.envVarPresets));
            if (script.adbCode == null) {
                statement.bindNull(24);
            } else {
                statement.bindText(24, script.adbCode);
            }
            statement.bindText(25, converters.fromActionList(script.notificationActions));
            statement.bindText(26, script.foregroundSessionBehavior.name());
            statement.bindLong(27, script.reuseSession ? 1 : 0);
        }
    };

    public ScriptDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object loadScript(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueryTask(id, this, 3), continuation);
    }

    @Override
    public final Object getScriptByAdbCode(String adbCode, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> readScriptByAdbCode(connection, adbCode), continuation);
    }

    @Override
    public final Object loadScripts(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, this::loadScripts, continuation);
    }

    @Override
    public final Object getAllScripts(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, this::readAllScripts, continuation);
    }

    @Override
    public final Object insertScript(ScriptEntity script, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, script), continuation);
    }

    private ScriptEntity readScriptByAdbCode(SQLiteConnection connection2, String adbCode) {
        connection2.getClass();
        // LIMIT 1 with no ORDER BY: if several scripts share an adbCode, the query does
        // not fix which one is returned. If none match, null is returned.
        SQLiteStatement statement = connection2.prepare("SELECT * FROM scripts WHERE adbCode = ? LIMIT 1");
        try {
            statement.bindText(1, adbCode);
            // Column positions are looked up by name once per query, so reading does not
            // depend on the table's column order.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int codePagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
            int pageNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
            int interpreterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interpreter");
            int fileExtensionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileExtension");
            int commandPrefixIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commandPrefix");
            int runInBackgroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runInBackground");
            int openNewSessionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "openNewSession");
            int executionParamsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "executionParams");
            int iconPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconPath");
            int envVarsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "envVars");
            int keepSessionOpenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "keepSessionOpen");
            int useHeartbeatIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useHeartbeat");
            int heartbeatTimeoutIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heartbeatTimeout");
            int heartbeatIntervalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heartbeatInterval");
            int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
            int orderIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderIndex");
            int notifyOnResultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notifyOnResult");
            int interactionModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interactionMode");
            int argumentPresetsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "argumentPresets");
            int prefixPresetsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefixPresets");
            int envVarPresetsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "envVarPresets");
            int adbCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adbCode");
            int notificationActionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationActions");
            int foregroundBehaviorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "foregroundSessionBehavior");
            int reuseSessionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reuseSession");
            ScriptEntity scriptEntity = null;
            if (statement.step()) {
                // The id is stored as a long and narrowed to int, so values outside the
                // int range are truncated.
                int scriptId = (int) statement.getLong(idIndex);
                String name = statement.getText(nameIndex);
                List codePages = this.converters.toStringList(statement.getText(codePagesIndex));
                List pageNames = this.converters.toStringList(statement.getText(pageNamesIndex));
                String interpreter = statement.getText(interpreterIndex);
                String fileExtension = statement.getText(fileExtensionIndex);
                String commandPrefix = statement.getText(commandPrefixIndex);
                // Booleans are stored as integers, and any non-zero value reads as true.
                boolean runInBackground = ((int) statement.getLong(runInBackgroundIndex)) != 0;
                boolean openNewSession = ((int) statement.getLong(openNewSessionIndex)) != 0;
                String executionParams = statement.getText(executionParamsIndex);
                // iconPath, categoryId and adbCode map SQL NULL to null.
                String iconPath = statement.isNull(iconPathIndex) ? null : statement.getText(iconPathIndex);
                Map envVars = this.converters.toStringMap(statement.getText(envVarsIndex));
                boolean keepSessionOpen = ((int) statement.getLong(keepSessionOpenIndex)) != 0;
                boolean useHeartbeat = ((int) statement.getLong(useHeartbeatIndex)) != 0;
                long heartbeatTimeout = statement.getLong(heartbeatTimeoutIndex);
                long heartbeatInterval = statement.getLong(heartbeatIntervalIndex);
                Integer categoryId = statement.isNull(categoryIdIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIdIndex));
                int orderIndex = (int) statement.getLong(orderIndexIndex);
                boolean notifyOnResult = ((int) statement.getLong(notifyOnResultIndex)) != 0;
                String interactionModeName = statement.getText(interactionModeIndex);
                // A null mode name throws NullPointerException. An unknown name keeps
                // NONE, so an unrecognised stored value does not fail the whole read.
                interactionModeName.getClass();
                InteractionMode interactionMode = InteractionMode.NONE;
                try {
                    interactionMode = InteractionMode.valueOf(interactionModeName);
                } catch (Exception ignored) {
                }
                List argumentPresets = this.converters.toStringList(statement.getText(argumentPresetsIndex));
                List prefixPresets = this.converters.toStringList(statement.getText(prefixPresetsIndex));
                List envVarPresets = this.converters.toStringList(statement.getText(envVarPresetsIndex));
                String storedAdbCode = statement.isNull(adbCodeIndex) ? null : statement.getText(adbCodeIndex);
                List notificationActions = this.converters.toActionList(statement.getText(notificationActionsIndex));
                String foregroundBehaviorName = statement.getText(foregroundBehaviorIndex);
                foregroundBehaviorName.getClass();
                // An unrecognised stored behavior name falls back to KEEP_OPEN.
                ForegroundBehavior foregroundBehavior = ForegroundBehavior.KEEP_OPEN;
                try {
                    foregroundBehavior = ForegroundBehavior.valueOf(foregroundBehaviorName);
                } catch (Exception ignored) {
                }
                scriptEntity = new ScriptEntity(scriptId, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundBehavior, interactionMode, categoryId, name, interpreter, fileExtension, commandPrefix, executionParams, iconPath, storedAdbCode, codePages, pageNames, argumentPresets, prefixPresets, envVarPresets, notificationActions, envVars, runInBackground, openNewSession, keepSessionOpen, useHeartbeat, notifyOnResult, ((int) statement.getLong(reuseSessionIndex)) != 0);
            }
            // The statement is closed on the normal path and on the exception path. The
            // exception is rethrown unchanged.
            statement.close();
            return scriptEntity;
        } catch (Throwable th3) {
            statement.close();
            throw th3;
        }
    }

    private List readAllScripts(SQLiteConnection connection) {
        connection.getClass();
        // Column indexes are looked up by name once, before any rows are stepped, so the
        // column order in the table does not matter. The statement is closed in finally
        // even if a row throws.
        SQLiteStatement statement = connection.prepare("SELECT * FROM scripts");
        ArrayList arrayList;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int codePagesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
            int pageNamesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
            int interpreterColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interpreter");
            int fileExtensionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileExtension");
            int commandPrefixColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commandPrefix");
            int runInBackgroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runInBackground");
            int openNewSessionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "openNewSession");
            int executionParamsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "executionParams");
            int iconPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconPath");
            int envVarsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "envVars");
            int keepSessionOpenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "keepSessionOpen");
            int useHeartbeatColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "useHeartbeat");
            int heartbeatTimeoutColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heartbeatTimeout");
            int heartbeatIntervalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "heartbeatInterval");
            int categoryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
            int orderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderIndex");
            int notifyOnResultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notifyOnResult");
            int interactionModeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "interactionMode");
            int argumentPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "argumentPresets");
            int prefixPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefixPresets");
            int envVarPresetsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "envVarPresets");
            int adbCodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adbCode");
            int notificationActionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationActions");
            int foregroundSessionBehaviorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "foregroundSessionBehavior");
            int reuseSessionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reuseSession");
            arrayList = new ArrayList();
            while (statement.step()) {
                // Integer columns are narrowed with an (int) cast. Flags are stored as
                // integers, and any non-zero value means true.
                int id = (int) statement.getLong(idColumn);
                String name = statement.getText(nameColumn);
                String codePagesText = statement.getText(codePagesColumn);
                Converters converters = this.converters;
                List codePages = converters.toStringList(codePagesText);
                List pageNames = converters.toStringList(statement.getText(pageNamesColumn));
                String interpreter = statement.getText(interpreterColumn);
                String fileExtension = statement.getText(fileExtensionColumn);
                String commandPrefix = statement.getText(commandPrefixColumn);
                boolean runInBackground = (int) statement.getLong(runInBackgroundColumn) != 0;
                boolean openNewSession = (int) statement.getLong(openNewSessionColumn) != 0;
                String executionParams = statement.getText(executionParamsColumn);
                // Only iconPath, categoryId and adbCode are checked for NULL; every other
                // column is read directly.
                String iconPath = statement.isNull(iconPathColumn) ? null : statement.getText(iconPathColumn);
                Map envVars = converters.toStringMap(statement.getText(envVarsColumn));
                boolean keepSessionOpen = (int) statement.getLong(keepSessionOpenColumn) != 0;
                boolean useHeartbeat = (int) statement.getLong(useHeartbeatColumn) != 0;
                long heartbeatTimeout = statement.getLong(heartbeatTimeoutColumn);
                long heartbeatInterval = statement.getLong(heartbeatIntervalColumn);
                Integer categoryId = statement.isNull(categoryIdColumn) ? null : Integer.valueOf((int) statement.getLong(categoryIdColumn));
                int orderIndex = (int) statement.getLong(orderIndexColumn);
                boolean notifyOnResult = (int) statement.getLong(notifyOnResultColumn) != 0;
                String interactionModeText = statement.getText(interactionModeColumn);
                interactionModeText.getClass();
                InteractionMode interactionMode;
                // An unknown name falls back to NONE so one row cannot fail the whole
                // load. A null text still throws, from the check above, outside the try.
                try {
                    interactionMode = InteractionMode.valueOf(interactionModeText);
                } catch (Exception e) {
                    interactionMode = InteractionMode.NONE;
                }
                List argumentPresets = converters.toStringList(statement.getText(argumentPresetsColumn));
                List prefixPresets = converters.toStringList(statement.getText(prefixPresetsColumn));
                List envVarPresets = converters.toStringList(statement.getText(envVarPresetsColumn));
                String adbCode = statement.isNull(adbCodeColumn) ? null : statement.getText(adbCodeColumn);
                List notificationActions = converters.toActionList(statement.getText(notificationActionsColumn));
                String behaviorText = statement.getText(foregroundSessionBehaviorColumn);
                behaviorText.getClass();
                ForegroundBehavior foregroundSessionBehavior;
                try {
                    // An unknown behaviour name falls back to KEEP_OPEN. A null text
                    // throws before this point.
                    foregroundSessionBehavior = ForegroundBehavior.valueOf(behaviorText);
                } catch (Exception e) {
                    foregroundSessionBehavior = ForegroundBehavior.KEEP_OPEN;
                }
                boolean reuseSession = (int) statement.getLong(reuseSessionColumn) != 0;
                arrayList.add(new ScriptEntity(id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name, interpreter, fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames, argumentPresets, prefixPresets, envVarPresets, notificationActions, envVars, runInBackground, openNewSession, keepSessionOpen, useHeartbeat, notifyOnResult, reuseSession));
            }
        } finally {
            statement.close();
        }
        return arrayList;
    }

    private List loadScripts(SQLiteConnection _connection) {
        // Rows come back newest id first.
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM scripts ORDER BY id DESC");
        ArrayList _result;
        try {
            // All column indices are looked up once, before the row loop, so each row reads by
            // index.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfCodePages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codePages");
            int _columnIndexOfPageNames = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page_names");
            int _columnIndexOfInterpreter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interpreter");
            int _columnIndexOfFileExtension = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileExtension");
            int _columnIndexOfCommandPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "commandPrefix");
            int _columnIndexOfRunInBackground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "runInBackground");
            int _columnIndexOfOpenNewSession = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "openNewSession");
            int _columnIndexOfExecutionParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executionParams");
            int _columnIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            int _columnIndexOfEnvVars = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "envVars");
            int _columnIndexOfKeepSessionOpen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keepSessionOpen");
            int _columnIndexOfUseHeartbeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useHeartbeat");
            int _columnIndexOfHeartbeatTimeout = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartbeatTimeout");
            int _columnIndexOfHeartbeatInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "heartbeatInterval");
            int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
            int _columnIndexOfOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderIndex");
            int _columnIndexOfNotifyOnResult = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notifyOnResult");
            int _columnIndexOfInteractionMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactionMode");
            int _columnIndexOfArgumentPresets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "argumentPresets");
            int _columnIndexOfPrefixPresets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefixPresets");
            int _columnIndexOfEnvVarPresets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "envVarPresets");
            int _columnIndexOfAdbCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adbCode");
            int _columnIndexOfNotificationActions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationActions");
            int _columnIndexOfForegroundSessionBehavior = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "foregroundSessionBehavior");
            int _columnIndexOfReuseSession = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reuseSession");
            _result = new ArrayList<>();
            while (_stmt.step()) {
                // The id is narrowed from long to int, so values outside the int range wrap.
                int id = (int) _stmt.getLong(_columnIndexOfId);
                String name = _stmt.getText(_columnIndexOfName);
                String codePages = _stmt.getText(_columnIndexOfCodePages);
                Converters converters = this.converters;
                List listOfPages = converters.toStringList(codePages);
                List titles = converters.toStringList(_stmt.getText(_columnIndexOfPageNames));
                String interpreter = _stmt.getText(_columnIndexOfInterpreter);
                String extension = _stmt.getText(_columnIndexOfFileExtension);
                String commandPrefix = _stmt.getText(_columnIndexOfCommandPrefix);
                // Flags are stored as integers, and any non-zero value reads as true.
                boolean runInBackground = (int) _stmt.getLong(_columnIndexOfRunInBackground) != 0;
                boolean openNewSession = (int) _stmt.getLong(_columnIndexOfOpenNewSession) != 0;
                String executionParams = _stmt.getText(_columnIndexOfExecutionParams);
                String iconPath = _stmt.isNull(_columnIndexOfIconPath) ? null : _stmt.getText(_columnIndexOfIconPath);
                Map variables = converters.toStringMap(_stmt.getText(_columnIndexOfEnvVars));
                boolean keepSessionOpen = (int) _stmt.getLong(_columnIndexOfKeepSessionOpen) != 0;
                boolean useHeartbeat = (int) _stmt.getLong(_columnIndexOfUseHeartbeat) != 0;
                long heartbeatTimeout = _stmt.getLong(_columnIndexOfHeartbeatTimeout);
                long heartbeatInterval = _stmt.getLong(_columnIndexOfHeartbeatInterval);
                Integer categoryId;
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    categoryId = null;
                } else {
                    categoryId = (int) _stmt.getLong(_columnIndexOfCategoryId);
                }
                int orderIndex = (int) _stmt.getLong(_columnIndexOfOrderIndex);
                boolean notifyOnResult = (int) _stmt.getLong(_columnIndexOfNotifyOnResult) != 0;
                String interactionMode = _stmt.getText(_columnIndexOfInteractionMode);
                InteractionMode chainTimeout;
                try {
                    // valueOf throws on an unknown or null name, so such rows fall back to NONE
                    // instead of failing the whole load.
                    chainTimeout = InteractionMode.valueOf(interactionMode);
                } catch (Exception e) {
                    chainTimeout = InteractionMode.NONE;
                }
                List listOfArgs = converters.toStringList(_stmt.getText(_columnIndexOfArgumentPresets));
                List prefixPresets = converters.toStringList(_stmt.getText(_columnIndexOfPrefixPresets));
                List envVarPresets = converters.toStringList(_stmt.getText(_columnIndexOfEnvVarPresets));
                String adbCode;
                if (_stmt.isNull(_columnIndexOfAdbCode)) {
                    adbCode = null;
                } else {
                    adbCode = _stmt.getText(_columnIndexOfAdbCode);
                }
                List notificationActions = converters.toActionList(_stmt.getText(_columnIndexOfNotificationActions));
                String sessionBehavior = _stmt.getText(_columnIndexOfForegroundSessionBehavior);
                ForegroundBehavior chainEnvironment;
                try {
                    // Unknown or null behaviour names fall back to KEEP_OPEN.
                    chainEnvironment = ForegroundBehavior.valueOf(sessionBehavior);
                } catch (Exception e) {
                    chainEnvironment = ForegroundBehavior.KEEP_OPEN;
                }
                boolean reuseSession = (int) _stmt.getLong(_columnIndexOfReuseSession) != 0;
                // The constructor takes its arguments grouped by type, not in column order.
                // Swapping two arguments of the same type still compiles.
                _result.add(new ScriptEntity(id, orderIndex, heartbeatTimeout, heartbeatInterval, chainEnvironment,
                        chainTimeout, categoryId, name, interpreter, extension, commandPrefix, executionParams,
                        iconPath, adbCode, listOfPages, titles, listOfArgs, prefixPresets, envVarPresets,
                        notificationActions, variables, runInBackground, openNewSession, keepSessionOpen,
                        useHeartbeat, notifyOnResult, reuseSession));
            }
        } finally {
            // The statement is closed even when a column lookup or a row conversion throws.
            _stmt.close();
        }
        return _result;
    }
}
