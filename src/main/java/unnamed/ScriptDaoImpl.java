/*
 * Reads and writes rows of the scripts table, wrapping each call in DBUtil.performSuspending:
 * read-only for queries and inside a transaction for writes. loadScript hands its id to
 * DatabaseQueryTask. Every other query goes through readScripts, which finds the 27 columns by
 * name and builds one ScriptEntity per row. It turns list, map and action text back through the
 * shared converters, and enum names back with a fallback. Insert and update both fill their
 * statements through bindScript, so its column order must agree with both SQL texts and with the
 * read side.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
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
    /**
     * One Converters instance serves both directions: bindScript turns lists, the env map and
     * actions into text, and readScripts turns that text back.
     */
    public final Converters converters = new Converters();
    /**
     * OR ABORT makes a clash on an existing key throw and keeps the old row, instead of replacing
     * it. An id of 0 becomes NULL through nullif, so a new script gets its id from the database.
     */
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR ABORT INTO `scripts` (`id`,`name`,`codePages`,`page_names`,`interpreter`,`fileExtension`,`commandPrefix`,`runInBackground`,`openNewSession`,`executionParams`,`iconPath`,`envVars`,`keepSessionOpen`,`useHeartbeat`,`heartbeatTimeout`,`heartbeatInterval`,`categoryId`,`orderIndex`,`notifyOnResult`,`interactionMode`,`argumentPresets`,`prefixPresets`,`envVarPresets`,`adbCode`,`notificationActions`,`foregroundSessionBehavior`,`reuseSession`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            bindScript(statement, (ScriptEntity) entity);
        }
    };

    public final EntityDeleteOrUpdateAdapter updateAdapter = new EntityDeleteOrUpdateAdapter() {
        @Override
        protected String createQuery() {
            // Sets all 27 columns, id included, and matches the row by id as parameter 28. An id
            // with no row changes nothing.
            return "UPDATE OR ABORT `scripts` SET `id` = ?,`name` = ?,`codePages` = ?,`page_names` = ?,`interpreter` = ?,`fileExtension` = ?,`commandPrefix` = ?,`runInBackground` = ?,`openNewSession` = ?,`executionParams` = ?,`iconPath` = ?,`envVars` = ?,`keepSessionOpen` = ?,`useHeartbeat` = ?,`heartbeatTimeout` = ?,`heartbeatInterval` = ?,`categoryId` = ?,`orderIndex` = ?,`notifyOnResult` = ?,`interactionMode` = ?,`argumentPresets` = ?,`prefixPresets` = ?,`envVarPresets` = ?,`adbCode` = ?,`notificationActions` = ?,`foregroundSessionBehavior` = ?,`reuseSession` = ? WHERE `id` = ?";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            ScriptEntity script = (ScriptEntity) entity;
            bindScript(statement, script);
            // bindScript fills parameters 1 to 27, so the WHERE id comes last at 28. SET id
            // receives the same value, so the row keeps its key.
            statement.bindLong(28, script.id);
        }
    };

    public ScriptDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object loadScript(int id, Continuation continuation) {
        // Hands the id and this DAO to DatabaseQueryTask, run read-only outside a transaction.
        return DBUtil.performSuspending(this.database, true, false, new DatabaseQueryTask(id, this, 3), continuation);
    }

    @Override
    public final Object getScriptByAdbCode(String adbCode, Continuation continuation) {
        // LIMIT 1 with no ORDER BY: if several scripts share an adbCode, the query does not fix
        // which one is returned. If none match, null is returned.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> {
            // A null adbCode skips the bind in readScripts and leaves the parameter NULL. Because
            // adbCode = NULL is never true in SQL, the list is empty and the result is null.
            List scripts = readScripts(connection, "SELECT * FROM scripts WHERE adbCode = ? LIMIT 1", adbCode);
            return scripts.isEmpty() ? null : scripts.get(0);
        }, continuation);
    }

    @Override
    public final Object loadScripts(Continuation continuation) {
        // Rows come back newest id first.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> readScripts(connection, "SELECT * FROM scripts ORDER BY id DESC", null), continuation);
    }

    @Override
    public final Object getAllScripts(Continuation continuation) {
        // With no ORDER BY, unlike loadScripts, the row order is up to SQLite.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> readScripts(connection, "SELECT * FROM scripts", null), continuation);
    }

    @Override
    public final Object insertScript(ScriptEntity script, Continuation continuation) {
        // The new row's id is returned as the result.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, script), continuation);
    }

    @Override
    public final Object updateScript(ScriptEntity script, Continuation continuation) {
        // handle returns the number of rows changed, which is 0 when no row has the script's id.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.updateAdapter.handle(connection, script), continuation);
    }

    /** Binds the 27 columns of the scripts table, in the order of the insert and update queries. */
    private void bindScript(SQLiteStatement statement, ScriptEntity script) {
        // On insert, an id of 0 here is what nullif turns into NULL; on update, the id is written
        // as is.
        statement.bindLong(1, script.id);
        statement.bindText(2, script.name);
        // String lists are stored as text by fromStringList and read back by toStringList, so the
        // two must round-trip.
        statement.bindText(3, converters.fromStringList(script.codePages));
        statement.bindText(4, converters.fromStringList(script.pageNames));
        statement.bindText(5, script.interpreter);
        statement.bindText(6, script.fileExtension);
        statement.bindText(7, script.commandPrefix);
        // Booleans are written as 1 or 0.
        statement.bindLong(8, script.runInBackground ? 1 : 0);
        statement.bindLong(9, script.openNewSession ? 1 : 0);
        statement.bindText(10, script.executionParams);
        // Only iconPath, categoryId and adbCode get bindNull when null; the other text columns are
        // bound directly.
        if (script.iconPath == null) {
            statement.bindNull(11);
        } else {
            statement.bindText(11, script.iconPath);
        }
        // The env map is written by encodeEnv and read back by toStringMap, so both must use the
        // same text form.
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
        // Enums are stored by name(). Renaming a constant makes older rows read back as NONE or
        // KEEP_OPEN.
        statement.bindText(20, script.interactionMode.name());
        statement.bindText(21, converters.fromStringList(script.argumentPresets));
        statement.bindText(22, converters.fromStringList(script.prefixPresets));
        statement.bindText(23, converters.fromStringList(script.envVarPresets));
        if (script.adbCode == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, script.adbCode);
        }
        // Actions are written by fromActionList and read back by toActionList.
        statement.bindText(25, converters.fromActionList(script.notificationActions));
        statement.bindText(26, script.foregroundSessionBehavior.name());
        statement.bindLong(27, script.reuseSession ? 1 : 0);
    }

    /** The scripts rows of {@code sql}, with {@code argument}, if any, bound to its one parameter. */
    private List readScripts(SQLiteConnection connection, String sql, String argument) {
        // Calling getClass() on a null connection throws NullPointerException before anything is
        // prepared.
        connection.getClass();
        // Column indexes are looked up by name once, before any rows are stepped, so the
        // column order in the table does not matter. The statement is closed in finally
        // even if a row throws.
        SQLiteStatement statement = connection.prepare(sql);
        // The list is declared before the try so it can be returned after finally runs.
        ArrayList arrayList;
        try {
            // Only the adbCode query has a parameter; the other queries pass null and bind
            // nothing.
            if (argument != null) {
                statement.bindText(1, argument);
            }
            // A query result missing any of the 27 columns throws here, before any row is read.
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
            // With no matching rows the loop never runs, and an empty list is returned.
            arrayList = new ArrayList();
            while (statement.step()) {
                // Integer columns are narrowed with an (int) cast. Flags are stored as
                // integers, and any non-zero value means true.
                int id = (int) statement.getLong(idColumn);
                String name = statement.getText(nameColumn);
                String codePagesText = statement.getText(codePagesColumn);
                Converters converters = this.converters;
                // List columns such as codePages pass through the shared converters into lists.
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
                // The envVars text becomes a map through toStringMap.
                Map envVars = converters.toStringMap(statement.getText(envVarsColumn));
                boolean keepSessionOpen = (int) statement.getLong(keepSessionOpenColumn) != 0;
                boolean useHeartbeat = (int) statement.getLong(useHeartbeatColumn) != 0;
                // Heartbeat values stay long, with no narrowing.
                long heartbeatTimeout = statement.getLong(heartbeatTimeoutColumn);
                long heartbeatInterval = statement.getLong(heartbeatIntervalColumn);
                // categoryId is boxed so that SQL NULL maps to a null Integer.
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
                // The constructor order differs from the column order. It takes ints and longs
                // first, then the enums, categoryId, strings, lists, the map and the booleans.
                // Many neighbours share a type, such as name and interpreter, so swapping two of
                // them still compiles but mixes up the fields.
                arrayList.add(new ScriptEntity(id, orderIndex, heartbeatTimeout, heartbeatInterval, foregroundSessionBehavior, interactionMode, categoryId, name, interpreter, fileExtension, commandPrefix, executionParams, iconPath, adbCode, codePages, pageNames, argumentPresets, prefixPresets, envVarPresets, notificationActions, envVars, runInBackground, openNewSession, keepSessionOpen, useHeartbeat, notifyOnResult, reuseSession));
            }
        } finally {
            statement.close();
        }
        // The list holds the rows in the order the query stepped them.
        return arrayList;
    }
}
