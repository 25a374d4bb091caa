/*
 * Defines the version 8 SQLite schema of a Room database and lets Room create, drop, open and
 * check it through the callbacks below. On a fresh file createAllTables builds eight tables, their
 * indices and the identity row. onOpen turns on foreign key enforcement before handing the
 * connection to the wrapped database object, and onPostMigrate clears full-text sync triggers
 * after migrations. onValidateSchema reads each table back and compares it with an expected layout
 * built in code. The SQL in createAllTables and the layouts in onValidateSchema describe the same
 * tables, so they must be edited together or validation fails on open.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import io.github.solrora.termuxrunner.data.local.AppDatabase_Impl;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Each callback works only through SQL on the connection Room passes in; the class keeps no state
 * besides the database reference.
 */
public final class RoomSchemaDelegate extends RoomOpenDelegate {
    /**
     * Read only at the end of onOpen; no other method here touches it.
     */
    public final AppDatabase_Impl database;

    /**
     * Takes the database object that onOpen later initialises; it is stored without a check, so a
     * null value only fails once onOpen calls into it.
     */
    public RoomSchemaDelegate(AppDatabase_Impl impl) {
        // Schema version 8 with its current and legacy identity hashes
        super(8, "cb1e19de650b5a48dbb8d50249f8d6e9", "f8a4781ed72c62a5007005d20a1ddb87");
        this.database = impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // getClass() on a null connection throws NullPointerException, so a missing connection
        // fails here before any SQL runs; every other callback opens with the same call.
        connection.getClass();
        // scripts is the root table: automations and script_versions point at its id. A column
        // with a DEFAULT can be left out of an INSERT, so a row naming only the required columns
        // gets heartbeatTimeout 30000, heartbeatInterval 10000, interactionMode 'NONE' and
        // reuseSession 0. iconPath, categoryId and adbCode are the only nullable columns.
        // categoryId has no foreign key, so removing a category leaves its number in place here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `scripts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `codePages` TEXT NOT NULL, `page_names` TEXT NOT NULL DEFAULT '', `interpreter` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `commandPrefix` TEXT NOT NULL, `runInBackground` INTEGER NOT NULL, `openNewSession` INTEGER NOT NULL, `executionParams` TEXT NOT NULL, `iconPath` TEXT, `envVars` TEXT NOT NULL, `keepSessionOpen` INTEGER NOT NULL, `useHeartbeat` INTEGER NOT NULL DEFAULT 0, `heartbeatTimeout` INTEGER NOT NULL DEFAULT 30000, `heartbeatInterval` INTEGER NOT NULL DEFAULT 10000, `categoryId` INTEGER DEFAULT NULL, `orderIndex` INTEGER NOT NULL DEFAULT 0, `notifyOnResult` INTEGER NOT NULL DEFAULT 0, `interactionMode` TEXT NOT NULL DEFAULT 'NONE', `argumentPresets` TEXT NOT NULL DEFAULT '', `prefixPresets` TEXT NOT NULL DEFAULT '', `envVarPresets` TEXT NOT NULL DEFAULT '', `adbCode` TEXT DEFAULT NULL, `notificationActions` TEXT NOT NULL DEFAULT '', `foregroundSessionBehavior` TEXT NOT NULL DEFAULT 'KEEP_OPEN', `reuseSession` INTEGER NOT NULL DEFAULT 0)");
        // No foreign keys or indices; orderIndex becomes 0 when an insert omits it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL DEFAULT 0)");
        // scriptId must name an existing scripts row while foreign keys are enforced, and deleting
        // that script deletes its automations. The time window defaults cover the whole day, 0:00
        // through 23:59. The random delay bounds and scheduledDayOfMonth stay NULL unless they are
        // set.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `automations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scriptId` INTEGER NOT NULL, `label` TEXT NOT NULL, `type` TEXT NOT NULL, `scheduledTimestamp` INTEGER NOT NULL, `intervalMillis` INTEGER NOT NULL, `daysOfWeek` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `runIfMissed` INTEGER NOT NULL, `lastRunTimestamp` INTEGER, `lastExitCode` INTEGER, `nextRunTimestamp` INTEGER, `runtimeArgs` TEXT, `runtimeEnv` TEXT NOT NULL, `runtimePrefix` TEXT, `requireWifi` INTEGER NOT NULL, `requireCharging` INTEGER NOT NULL, `batteryThreshold` INTEGER NOT NULL, `scheduledDayOfMonth` INTEGER DEFAULT NULL, `windowStartHour` INTEGER NOT NULL DEFAULT 0, `windowStartMinute` INTEGER NOT NULL DEFAULT 0, `windowEndHour` INTEGER NOT NULL DEFAULT 23, `windowEndMinute` INTEGER NOT NULL DEFAULT 59, `randomDelayMinMillis` INTEGER DEFAULT NULL, `randomDelayMaxMillis` INTEGER DEFAULT NULL, `automationCode` TEXT DEFAULT NULL, FOREIGN KEY(`scriptId`) REFERENCES `scripts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the cascade, so deleting a script or listing automations by
        // script does not have to scan the whole table. onValidateSchema expects this exact index
        // name.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_automations_scriptId` ON `automations` (`scriptId`)");
        // Log rows cascade from automations. Deleting a script therefore removes its automations
        // and then their logs. message is the only nullable column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `automation_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `automationId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `exitCode` INTEGER NOT NULL, `message` TEXT, FOREIGN KEY(`automationId`) REFERENCES `automations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_automation_logs_automationId` ON `automation_logs` (`automationId`)");
        // Stores one INTEGER for each named colour slot. Every column is NOT NULL and none has a
        // default, so an insert must supply all of them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isDark` INTEGER NOT NULL, `primary` INTEGER NOT NULL, `onPrimary` INTEGER NOT NULL, `primaryContainer` INTEGER NOT NULL, `onPrimaryContainer` INTEGER NOT NULL, `secondary` INTEGER NOT NULL, `onSecondary` INTEGER NOT NULL, `secondaryContainer` INTEGER NOT NULL, `onSecondaryContainer` INTEGER NOT NULL, `tertiary` INTEGER NOT NULL, `onTertiary` INTEGER NOT NULL, `tertiaryContainer` INTEGER NOT NULL, `onTertiaryContainer` INTEGER NOT NULL, `error` INTEGER NOT NULL, `onError` INTEGER NOT NULL, `errorContainer` INTEGER NOT NULL, `onErrorContainer` INTEGER NOT NULL, `background` INTEGER NOT NULL, `onBackground` INTEGER NOT NULL, `surface` INTEGER NOT NULL, `onSurface` INTEGER NOT NULL, `surfaceVariant` INTEGER NOT NULL, `onSurfaceVariant` INTEGER NOT NULL, `outline` INTEGER NOT NULL, `outlineVariant` INTEGER NOT NULL, `surfaceContainer` INTEGER NOT NULL, `surfaceContainerLowest` INTEGER NOT NULL)");
        // Unlike its neighbours, script_executions has no foreign key, so its rows stay after
        // their script is deleted, and scriptName is kept in the row itself. The two indices below
        // serve lookups by script and by time.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `script_executions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scriptId` INTEGER NOT NULL, `scriptName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `exitCode` INTEGER NOT NULL, `durationMs` INTEGER, `runtimeArgs` TEXT, `source` TEXT NOT NULL, `errorMessage` TEXT)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_script_executions_scriptId` ON `script_executions` (`scriptId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_script_executions_timestamp` ON `script_executions` (`timestamp`)");
        // Each chain is tied to one trigger automation and is deleted with it. That makes chains
        // the last link of the cascade that starts at scripts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `automation_chains` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `triggerAutomationId` INTEGER NOT NULL, `steps` TEXT NOT NULL, FOREIGN KEY(`triggerAutomationId`) REFERENCES `automations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_automation_chains_triggerAutomationId` ON `automation_chains` (`triggerAutomationId`)");
        // Version rows repeat the codePages and page_names columns of scripts, with the same ''
        // default for page_names, and are deleted together with their script.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `script_versions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scriptId` INTEGER NOT NULL, `codePages` TEXT NOT NULL, `page_names` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `label` TEXT, FOREIGN KEY(`scriptId`) REFERENCES `scripts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_script_versions_scriptId` ON `script_versions` (`scriptId`)");
        // Holds the identity hash that Room compares with the constructor's hash when the file is
        // reopened. dropAllTables leaves this table in place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps at most one row. The stored hash is the same
        // string as the first hash passed to super, so changing one without the other makes the
        // stored and expected identities disagree.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb1e19de650b5a48dbb8d50249f8d6e9')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `scripts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `automations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `automation_logs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_themes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `script_executions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `automation_chains`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `script_versions`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        this.database.internalInitialize(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Clears leftover full-text sync triggers once migrations finish. None of the tables
        // created above are full-text tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares each expected table layout with the one found in the database
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Tables are checked in a fixed order and the method returns at the first mismatch, so a
        // report names only that table even when several differ.
        connection.getClass();
        // Each Column gives the name, declared type, NOT NULL flag, primary key position and
        // default text; id is the only column at position 1. The default strings copy the DEFAULT
        // clauses of createAllTables literally, quotes included, as in 'NONE' or ''. A column with
        // no DEFAULT clause has null here, while "NULL" marks one written as DEFAULT NULL. The
        // empty sets match a table with no foreign keys or indices.
        Map scriptsColumns = new LinkedHashMap(); scriptsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); scriptsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1)); scriptsColumns.put("codePages", new TableInfo.Column("codePages", "TEXT", true, 0, null, 1)); scriptsColumns.put("page_names", new TableInfo.Column("page_names", "TEXT", true, 0, "''", 1)); scriptsColumns.put("interpreter", new TableInfo.Column("interpreter", "TEXT", true, 0, null, 1)); scriptsColumns.put("fileExtension", new TableInfo.Column("fileExtension", "TEXT", true, 0, null, 1)); scriptsColumns.put("commandPrefix", new TableInfo.Column("commandPrefix", "TEXT", true, 0, null, 1)); scriptsColumns.put("runInBackground", new TableInfo.Column("runInBackground", "INTEGER", true, 0, null, 1)); scriptsColumns.put("openNewSession", new TableInfo.Column("openNewSession", "INTEGER", true, 0, null, 1)); scriptsColumns.put("executionParams", new TableInfo.Column("executionParams", "TEXT", true, 0, null, 1)); scriptsColumns.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, 1)); scriptsColumns.put("envVars", new TableInfo.Column("envVars", "TEXT", true, 0, null, 1)); scriptsColumns.put("keepSessionOpen", new TableInfo.Column("keepSessionOpen", "INTEGER", true, 0, null, 1)); scriptsColumns.put("useHeartbeat", new TableInfo.Column("useHeartbeat", "INTEGER", true, 0, "0", 1)); scriptsColumns.put("heartbeatTimeout", new TableInfo.Column("heartbeatTimeout", "INTEGER", true, 0, "30000", 1)); scriptsColumns.put("heartbeatInterval", new TableInfo.Column("heartbeatInterval", "INTEGER", true, 0, "10000", 1)); scriptsColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, "NULL", 1)); scriptsColumns.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, "0", 1)); scriptsColumns.put("notifyOnResult", new TableInfo.Column("notifyOnResult", "INTEGER", true, 0, "0", 1)); scriptsColumns.put("interactionMode", new TableInfo.Column("interactionMode", "TEXT", true, 0, "'NONE'", 1)); scriptsColumns.put("argumentPresets", new TableInfo.Column("argumentPresets", "TEXT", true, 0, "''", 1)); scriptsColumns.put("prefixPresets", new TableInfo.Column("prefixPresets", "TEXT", true, 0, "''", 1)); scriptsColumns.put("envVarPresets", new TableInfo.Column("envVarPresets", "TEXT", true, 0, "''", 1)); scriptsColumns.put("adbCode", new TableInfo.Column("adbCode", "TEXT", false, 0, "NULL", 1)); scriptsColumns.put("notificationActions", new TableInfo.Column("notificationActions", "TEXT", true, 0, "''", 1)); scriptsColumns.put("foregroundSessionBehavior", new TableInfo.Column("foregroundSessionBehavior", "TEXT", true, 0, "'KEEP_OPEN'", 1)); scriptsColumns.put("reuseSession", new TableInfo.Column("reuseSession", "INTEGER", true, 0, "0", 1)); TableInfo scriptsExpected = new TableInfo("scripts", scriptsColumns, new LinkedHashSet(), new LinkedHashSet()); TableInfo scriptsFound = TableInfo.read(connection, "scripts");
        // TableInfo.read builds the layout actually present on the connection, so equals compares
        // the live table with the expected one.
        if (!scriptsExpected.equals(scriptsFound)) {
            // The message names the table and its entity class and then prints both layouts. Room
            // reports it when the schema on disk does not match, which usually points to a
            // migration that missed a column, default, key or index.
            return new RoomOpenDelegate.ValidationResult(false, "scripts(io.github.solrora.termuxrunner.data.local.entity.ScriptEntity).\n Expected:\n" + scriptsExpected + "\n Found:\n" + scriptsFound);
        }
        Map categoriesColumns = new LinkedHashMap(); categoriesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); categoriesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1)); categoriesColumns.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, "0", 1)); TableInfo categoriesExpected = new TableInfo("categories", categoriesColumns, new LinkedHashSet(), new LinkedHashSet()); TableInfo categoriesFound = TableInfo.read(connection, "categories");
        if (!categoriesExpected.equals(categoriesFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "categories(io.github.solrora.termuxrunner.data.local.entity.CategoryEntity).\n Expected:\n" + categoriesExpected + "\n Found:\n" + categoriesFound);
        }
        // Besides its columns, automations expects one foreign key and one index. A table rebuilt
        // by a migration that loses either of them fails the comparison even when every column
        // matches.
        Map automationsColumns = new LinkedHashMap(); automationsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); automationsColumns.put("scriptId", new TableInfo.Column("scriptId", "INTEGER", true, 0, null, 1)); automationsColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1)); automationsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1)); automationsColumns.put("scheduledTimestamp", new TableInfo.Column("scheduledTimestamp", "INTEGER", true, 0, null, 1)); automationsColumns.put("intervalMillis", new TableInfo.Column("intervalMillis", "INTEGER", true, 0, null, 1)); automationsColumns.put("daysOfWeek", new TableInfo.Column("daysOfWeek", "TEXT", true, 0, null, 1)); automationsColumns.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1)); automationsColumns.put("runIfMissed", new TableInfo.Column("runIfMissed", "INTEGER", true, 0, null, 1)); automationsColumns.put("lastRunTimestamp", new TableInfo.Column("lastRunTimestamp", "INTEGER", false, 0, null, 1)); automationsColumns.put("lastExitCode", new TableInfo.Column("lastExitCode", "INTEGER", false, 0, null, 1)); automationsColumns.put("nextRunTimestamp", new TableInfo.Column("nextRunTimestamp", "INTEGER", false, 0, null, 1)); automationsColumns.put("runtimeArgs", new TableInfo.Column("runtimeArgs", "TEXT", false, 0, null, 1)); automationsColumns.put("runtimeEnv", new TableInfo.Column("runtimeEnv", "TEXT", true, 0, null, 1)); automationsColumns.put("runtimePrefix", new TableInfo.Column("runtimePrefix", "TEXT", false, 0, null, 1)); automationsColumns.put("requireWifi", new TableInfo.Column("requireWifi", "INTEGER", true, 0, null, 1)); automationsColumns.put("requireCharging", new TableInfo.Column("requireCharging", "INTEGER", true, 0, null, 1)); automationsColumns.put("batteryThreshold", new TableInfo.Column("batteryThreshold", "INTEGER", true, 0, null, 1)); automationsColumns.put("scheduledDayOfMonth", new TableInfo.Column("scheduledDayOfMonth", "INTEGER", false, 0, "NULL", 1)); automationsColumns.put("windowStartHour", new TableInfo.Column("windowStartHour", "INTEGER", true, 0, "0", 1)); automationsColumns.put("windowStartMinute", new TableInfo.Column("windowStartMinute", "INTEGER", true, 0, "0", 1)); automationsColumns.put("windowEndHour", new TableInfo.Column("windowEndHour", "INTEGER", true, 0, "23", 1)); automationsColumns.put("windowEndMinute", new TableInfo.Column("windowEndMinute", "INTEGER", true, 0, "59", 1)); automationsColumns.put("randomDelayMinMillis", new TableInfo.Column("randomDelayMinMillis", "INTEGER", false, 0, "NULL", 1)); automationsColumns.put("randomDelayMaxMillis", new TableInfo.Column("randomDelayMaxMillis", "INTEGER", false, 0, "NULL", 1)); automationsColumns.put("automationCode", new TableInfo.Column("automationCode", "TEXT", false, 0, "NULL", 1)); LinkedHashSet<TableInfo.ForeignKey> fKeys = new LinkedHashSet<>();
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, then the
        // child and parent columns. CASCADE and NO ACTION therefore appear in the reverse of their
        // SQL order.
        fKeys.add(new TableInfo.ForeignKey("scripts", "CASCADE", "NO ACTION", CollectionsKt.listOf("scriptId"), CollectionsKt.listOf("id")));
        LinkedHashSet automationsIndices = new LinkedHashSet();
        // The entry lists the index name, a false unique flag, the indexed column and its sort
        // order; ASC matches the plain column list in CREATE INDEX.
        automationsIndices.add(new TableInfo.Index("index_automations_scriptId", false, CollectionsKt.listOf("scriptId"), CollectionsKt.listOf("ASC")));
        TableInfo automationsExpected = new TableInfo("automations", automationsColumns, fKeys, automationsIndices);
        TableInfo automationsFound = TableInfo.read(connection, "automations");
        if (!automationsExpected.equals(automationsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "automations(io.github.solrora.termuxrunner.data.local.entity.AutomationEntity).\n Expected:\n" + automationsExpected + "\n Found:\n" + automationsFound);
        }
        // automation_logs follows the same pattern, with five columns, one cascading key to
        // automations and one index on automationId.
        Map logsColumns = new LinkedHashMap(); logsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); logsColumns.put("automationId", new TableInfo.Column("automationId", "INTEGER", true, 0, null, 1)); logsColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)); logsColumns.put("exitCode", new TableInfo.Column("exitCode", "INTEGER", true, 0, null, 1)); logsColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1)); LinkedHashSet<TableInfo.ForeignKey> fKeys2 = new LinkedHashSet<>();
        fKeys2.add(new TableInfo.ForeignKey("automations", "CASCADE", "NO ACTION", CollectionsKt.listOf("automationId"), CollectionsKt.listOf("id")));
        LinkedHashSet logsIndices = new LinkedHashSet();
        logsIndices.add(new TableInfo.Index("index_automation_logs_automationId", false, CollectionsKt.listOf("automationId"), CollectionsKt.listOf("ASC")));
        TableInfo logsExpected = new TableInfo("automation_logs", logsColumns, fKeys2, logsIndices);
        TableInfo logsFound = TableInfo.read(connection, "automation_logs");
        if (!logsExpected.equals(logsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "automation_logs(io.github.solrora.termuxrunner.data.local.entity.AutomationLogEntity).\n Expected:\n" + logsExpected + "\n Found:\n" + logsFound);
        }
        // custom_themes has 29 columns and neither foreign keys nor indices, so only the names,
        // types, nullability and defaults of its columns are compared.
        Map themesColumns = new LinkedHashMap(); themesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); themesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1)); themesColumns.put("isDark", new TableInfo.Column("isDark", "INTEGER", true, 0, null, 1)); themesColumns.put("primary", new TableInfo.Column("primary", "INTEGER", true, 0, null, 1)); themesColumns.put("onPrimary", new TableInfo.Column("onPrimary", "INTEGER", true, 0, null, 1)); themesColumns.put("primaryContainer", new TableInfo.Column("primaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("onPrimaryContainer", new TableInfo.Column("onPrimaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("secondary", new TableInfo.Column("secondary", "INTEGER", true, 0, null, 1)); themesColumns.put("onSecondary", new TableInfo.Column("onSecondary", "INTEGER", true, 0, null, 1)); themesColumns.put("secondaryContainer", new TableInfo.Column("secondaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("onSecondaryContainer", new TableInfo.Column("onSecondaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("tertiary", new TableInfo.Column("tertiary", "INTEGER", true, 0, null, 1)); themesColumns.put("onTertiary", new TableInfo.Column("onTertiary", "INTEGER", true, 0, null, 1)); themesColumns.put("tertiaryContainer", new TableInfo.Column("tertiaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("onTertiaryContainer", new TableInfo.Column("onTertiaryContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, 1)); themesColumns.put("onError", new TableInfo.Column("onError", "INTEGER", true, 0, null, 1)); themesColumns.put("errorContainer", new TableInfo.Column("errorContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("onErrorContainer", new TableInfo.Column("onErrorContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("background", new TableInfo.Column("background", "INTEGER", true, 0, null, 1)); themesColumns.put("onBackground", new TableInfo.Column("onBackground", "INTEGER", true, 0, null, 1)); themesColumns.put("surface", new TableInfo.Column("surface", "INTEGER", true, 0, null, 1)); themesColumns.put("onSurface", new TableInfo.Column("onSurface", "INTEGER", true, 0, null, 1)); themesColumns.put("surfaceVariant", new TableInfo.Column("surfaceVariant", "INTEGER", true, 0, null, 1)); themesColumns.put("onSurfaceVariant", new TableInfo.Column("onSurfaceVariant", "INTEGER", true, 0, null, 1)); themesColumns.put("outline", new TableInfo.Column("outline", "INTEGER", true, 0, null, 1)); themesColumns.put("outlineVariant", new TableInfo.Column("outlineVariant", "INTEGER", true, 0, null, 1)); themesColumns.put("surfaceContainer", new TableInfo.Column("surfaceContainer", "INTEGER", true, 0, null, 1)); themesColumns.put("surfaceContainerLowest", new TableInfo.Column("surfaceContainerLowest", "INTEGER", true, 0, null, 1)); TableInfo themesExpected = new TableInfo("custom_themes", themesColumns, new LinkedHashSet(), new LinkedHashSet()); TableInfo themesFound = TableInfo.read(connection, "custom_themes");
        if (!themesExpected.equals(themesFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "custom_themes(io.github.solrora.termuxrunner.data.local.entity.CustomThemeEntity).\n Expected:\n" + themesExpected + "\n Found:\n" + themesFound);
        }
        // fKeys3 stays empty to match the missing REFERENCES clause in the CREATE statement;
        // adding a foreign key in only one of the two places would fail this check.
        Map executionsColumns = new LinkedHashMap(); executionsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); executionsColumns.put("scriptId", new TableInfo.Column("scriptId", "INTEGER", true, 0, null, 1)); executionsColumns.put("scriptName", new TableInfo.Column("scriptName", "TEXT", true, 0, null, 1)); executionsColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)); executionsColumns.put("exitCode", new TableInfo.Column("exitCode", "INTEGER", true, 0, null, 1)); executionsColumns.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", false, 0, null, 1)); executionsColumns.put("runtimeArgs", new TableInfo.Column("runtimeArgs", "TEXT", false, 0, null, 1)); executionsColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1)); executionsColumns.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1)); LinkedHashSet<TableInfo.ForeignKey> fKeys3 = new LinkedHashSet<>();
        LinkedHashSet executionsIndices = new LinkedHashSet();
        // Both indices are expected. Set equality ignores order, so the order of these two adds
        // does not matter.
        executionsIndices.add(new TableInfo.Index("index_script_executions_scriptId", false, CollectionsKt.listOf("scriptId"), CollectionsKt.listOf("ASC")));
        executionsIndices.add(new TableInfo.Index("index_script_executions_timestamp", false, CollectionsKt.listOf("timestamp"), CollectionsKt.listOf("ASC")));
        TableInfo executionsExpected = new TableInfo("script_executions", executionsColumns, fKeys3, executionsIndices);
        TableInfo executionsFound = TableInfo.read(connection, "script_executions");
        if (!executionsExpected.equals(executionsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "script_executions(io.github.solrora.termuxrunner.data.local.entity.ScriptExecutionEntity).\n Expected:\n" + executionsExpected + "\n Found:\n" + executionsFound);
        }
        Map chainsColumns = new LinkedHashMap(); chainsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); chainsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1)); chainsColumns.put("triggerAutomationId", new TableInfo.Column("triggerAutomationId", "INTEGER", true, 0, null, 1)); chainsColumns.put("steps", new TableInfo.Column("steps", "TEXT", true, 0, null, 1)); LinkedHashSet<TableInfo.ForeignKey> fKeys4 = new LinkedHashSet<>();
        // The key runs from triggerAutomationId, not from a column named automationId, to
        // automations.id.
        fKeys4.add(new TableInfo.ForeignKey("automations", "CASCADE", "NO ACTION", CollectionsKt.listOf("triggerAutomationId"), CollectionsKt.listOf("id")));
        LinkedHashSet chainsIndices = new LinkedHashSet();
        chainsIndices.add(new TableInfo.Index("index_automation_chains_triggerAutomationId", false, CollectionsKt.listOf("triggerAutomationId"), CollectionsKt.listOf("ASC")));
        TableInfo chainsExpected = new TableInfo("automation_chains", chainsColumns, fKeys4, chainsIndices);
        TableInfo chainsFound = TableInfo.read(connection, "automation_chains");
        if (!chainsExpected.equals(chainsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "automation_chains(io.github.solrora.termuxrunner.data.local.entity.AutomationChainEntity).\n Expected:\n" + chainsExpected + "\n Found:\n" + chainsFound);
        }
        // script_versions repeats the '' default for page_names seen in scripts and is the last
        // table checked.
        Map versionsColumns = new LinkedHashMap(); versionsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1)); versionsColumns.put("scriptId", new TableInfo.Column("scriptId", "INTEGER", true, 0, null, 1)); versionsColumns.put("codePages", new TableInfo.Column("codePages", "TEXT", true, 0, null, 1)); versionsColumns.put("page_names", new TableInfo.Column("page_names", "TEXT", true, 0, "''", 1)); versionsColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)); versionsColumns.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1)); LinkedHashSet<TableInfo.ForeignKey> fKeys5 = new LinkedHashSet<>();
        fKeys5.add(new TableInfo.ForeignKey("scripts", "CASCADE", "NO ACTION", CollectionsKt.listOf("scriptId"), CollectionsKt.listOf("id")));
        LinkedHashSet versionsIndices = new LinkedHashSet();
        versionsIndices.add(new TableInfo.Index("index_script_versions_scriptId", false, CollectionsKt.listOf("scriptId"), CollectionsKt.listOf("ASC")));
        TableInfo versionsExpected = new TableInfo("script_versions", versionsColumns, fKeys5, versionsIndices);
        TableInfo versionsFound = TableInfo.read(connection, "script_versions");
        if (!versionsExpected.equals(versionsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "script_versions(io.github.solrora.termuxrunner.data.local.entity.ScriptVersionEntity).\n Expected:\n" + versionsExpected + "\n Found:\n" + versionsFound);
        }
        // Reached only after all eight comparisons succeed; the null message goes with the true
        // result.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
