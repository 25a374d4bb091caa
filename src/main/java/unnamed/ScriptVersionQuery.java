package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads script_versions by mode. Mode 0 returns all versions of a script, newest timestamp first.
 * Mode 1 returns only the newest. Any other mode looks up one version by its id, and scriptId then
 * holds a version id.
 */
public final class ScriptVersionQuery implements ak1 {
    public final int mode;
    public final int scriptId;
    public final ScriptVersionDao database;

    public ScriptVersionQuery(int scriptId, ScriptVersionDao database, int mode) {
        this.mode = mode;
        this.scriptId = scriptId;
        this.database = database;
    }

    @Override
    public final Object h(Object arg) {
        switch (this.mode) {
            case 0: {
                mm3 connection = (mm3) arg;
                connection.getClass();
                // Returns an empty list when the script has no versions.
                pm3 statement = connection.O("SELECT * FROM script_versions WHERE scriptId = ? ORDER BY timestamp DESC");
                ArrayList versions;
                try {
                    statement.bindLong(1, this.scriptId);
                    // Column indices are looked up by name, so the column order of SELECT * does
                    // not matter.
                    int idIndex = qm3.l(statement, "id");
                    int scriptIdIndex = qm3.l(statement, "scriptId");
                    int codePagesIndex = qm3.l(statement, "codePages");
                    int pageNamesIndex = qm3.l(statement, "page_names");
                    int timestampIndex = qm3.l(statement, "timestamp");
                    int labelIndex = qm3.l(statement, "label");
                    versions = new ArrayList();
                    while (statement.J()) {
                        // Stored integers are narrowed to int and truncate if they exceed the int
                        // range.
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        // codePages and page_names are read without a null check. Only label is
                        // treated as nullable.
                        List codePages = this.database.converters.stringToList(statement.i(codePagesIndex));
                        List pageNames = this.database.converters.stringToList(statement.i(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        String label = statement.isNull(labelIndex) ? null : statement.i(labelIndex);
                        versions.add(new ScriptVersion(id, ownerScriptId, codePages, pageNames, timestamp, label));
                    }
                } finally {
                    statement.close();
                }
                return versions;
            }
            case 1: {
                mm3 connection = (mm3) arg;
                connection.getClass();
                // LIMIT 1 with the DESC order keeps only the newest version. The result is null if
                // there is none.
                pm3 statement = connection.O("SELECT * FROM script_versions WHERE scriptId = ? ORDER BY timestamp DESC LIMIT 1");
                Object result = null;
                try {
                    statement.bindLong(1, (long) this.scriptId);
                    int idIndex = qm3.l(statement, "id");
                    int scriptIdIndex = qm3.l(statement, "scriptId");
                    int codePagesIndex = qm3.l(statement, "codePages");
                    int pageNamesIndex = qm3.l(statement, "page_names");
                    int timestampIndex = qm3.l(statement, "timestamp");
                    int labelIndex = qm3.l(statement, "label");
                    if (statement.J()) {
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        List codePages = this.database.converters.stringToList(statement.i(codePagesIndex));
                        List pageNames = this.database.converters.stringToList(statement.i(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        String label = statement.isNull(labelIndex) ? null : statement.i(labelIndex);
                        result = new ScriptVersion(id, ownerScriptId, codePages, pageNames, timestamp, label);
                    }
                } finally {
                    statement.close();
                }
                return result;
            }
            default: {
                mm3 connection = (mm3) arg;
                connection.getClass();
                // Matches the id column, not scriptId, against the bound value. The result is null
                // if no row matches.
                pm3 statement = connection.O("SELECT * FROM script_versions WHERE id = ? LIMIT 1");
                Object result = null;
                try {
                    statement.bindLong(1, (long) this.scriptId);
                    int idIndex = qm3.l(statement, "id");
                    int scriptIdIndex = qm3.l(statement, "scriptId");
                    int codePagesIndex = qm3.l(statement, "codePages");
                    int pageNamesIndex = qm3.l(statement, "page_names");
                    int timestampIndex = qm3.l(statement, "timestamp");
                    int labelIndex = qm3.l(statement, "label");
                    if (statement.J()) {
                        int id = (int) statement.getLong(idIndex);
                        int ownerScriptId = (int) statement.getLong(scriptIdIndex);
                        List codePages = this.database.converters.stringToList(statement.i(codePagesIndex));
                        List pageNames = this.database.converters.stringToList(statement.i(pageNamesIndex));
                        long timestamp = statement.getLong(timestampIndex);
                        String label = statement.isNull(labelIndex) ? null : statement.i(labelIndex);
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
