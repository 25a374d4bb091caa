/*
 * Runs one of three script_versions reads on a SQLiteConnection, chosen by mode. With 0 it returns
 * every version row of scriptId as a list, newest timestamp first; with 1 it returns only the
 * newest row or null; with any other mode it treats scriptId as a row id and returns that row or
 * null. Every branch binds the single parameter, finds columns by name, turns the codePages and
 * page_names text into lists through dao.converters.toStringList, and builds a ScriptVersion per
 * row. The statement is closed in a finally block whether reading succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScriptVersionQuery implements Function1 {
    /**
     * 0 selects the full history, 1 the newest version, and any other value, such as 2, a lookup
     * by row id.
     */
    public final int mode;
    /**
     * In the default branch this value is bound to the id column, not scriptId.
     */
    public final int scriptId;
    public final PresetDao dao;

    public ScriptVersionQuery(int scriptId, PresetDao dao, int mode) {
        this.mode = mode;
        this.scriptId = scriptId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                // getClass throws NullPointerException if the connection is null, before anything
                // is prepared.
                connection.getClass();
                SQLiteStatement statement = connection.prepare("SELECT * FROM script_versions WHERE scriptId = ? ORDER BY timestamp DESC");
                ArrayList versions;
                try {
                    // Placeholders are 1-based, so index 1 fills the only question mark.
                    statement.bindLong(1, this.scriptId);
                    // Columns are located by name, so the table's column order does not matter;
                    // getColumnIndexOrThrow throws when a column is missing, and the finally block
                    // still closes the statement.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int scriptIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptId");
                    int codePagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
                    int pageNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
                    int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                    // Created only after all column lookups succeed; if no rows match, the empty
                    // list is returned, not null.
                    versions = new ArrayList();
                    while (statement.step()) {
                        // Both ids are read as long and narrowed to int, so a value outside the
                        // int range would wrap.
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        List codePages = this.dao.converters.toStringList(statement.getText(codePagesIndex));
                        List pageNames = this.dao.converters.toStringList(statement.getText(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        // label is the one nullable column here: isNull is checked first so a NULL
                        // comes back as null.
                        String label = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                        versions.add(new ScriptVersion(id, ownerScriptId, codePages, pageNames, timestamp, label));
                    }
                } finally {
                    statement.close();
                }
                return versions;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                SQLiteStatement statement = connection.prepare("SELECT * FROM script_versions WHERE scriptId = ? ORDER BY timestamp DESC LIMIT 1");
                // Stays null when step finds no row, so a scriptId with no versions yields null.
                Object result = null;
                try {
                    statement.bindLong(1, (long) this.scriptId);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int scriptIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptId");
                    int codePagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
                    int pageNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
                    int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                    // LIMIT 1 plus a single step means at most one ScriptVersion is built.
                    if (statement.step()) {
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        List codePages = this.dao.converters.toStringList(statement.getText(codePagesIndex));
                        List pageNames = this.dao.converters.toStringList(statement.getText(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        String label = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                        result = new ScriptVersion(id, ownerScriptId, codePages, pageNames, timestamp, label);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) arg;
                connection.getClass();
                // Same row mapping as the other branches, but filtered on id instead of scriptId
                // and without ordering.
                SQLiteStatement statement = connection.prepare("SELECT * FROM script_versions WHERE id = ? LIMIT 1");
                Object result = null;
                try {
                    statement.bindLong(1, (long) this.scriptId);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int scriptIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptId");
                    int codePagesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
                    int pageNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
                    int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                    if (statement.step()) {
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        List codePages = this.dao.converters.toStringList(statement.getText(codePagesIndex));
                        List pageNames = this.dao.converters.toStringList(statement.getText(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        String label = statement.isNull(labelIndex) ? null : statement.getText(labelIndex);
                        result = new ScriptVersion(id, ownerScriptId, codePages, pageNames, timestamp, label);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
        }
    }
}
