/*
 * Stores and reads saved versions of scripts in the script_versions table through Room. Each DAO
 * method hands a block to DBUtil.performSuspending, which runs it on a database connection while
 * the caller suspends. Reads pass true as the read-only flag, and the insert passes true as the
 * in-transaction flag. Lookups by script or by id go to ScriptVersionQuery, chosen by a number.
 * The full listing and the insert run here. Both page lists are kept as text through the shared
 * Converters instance.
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

import kotlin.coroutines.Continuation;

/**
 * Room's implementation of the script_versions DAO.
 */
public final class PresetDao implements ScriptVersionDao {
    public final RoomDatabase database;
    /**
     * One Converters instance serves both binding and reading, so text written by fromStringList
     * is parsed back by the same object's toStringList.
     */
    public final Converters converters = new Converters();
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif(?, 0) binds NULL instead of an id of 0, so a version not yet saved gets a
            // generated key. With OR ABORT, a clash with an existing key fails the statement and
            // the insert throws.
            return "INSERT OR ABORT INTO `script_versions` (`id`,`scriptId`,`codePages`,`page_names`,`timestamp`,`label`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            ScriptVersion version = (ScriptVersion) entity;
            statement.bindLong(1, version.getId());
            statement.bindLong(2, version.getScriptId());
            // Parameter numbers follow the column order in createQuery: 3 is codePages and 4 is
            // page_names, each stored as converted text.
            statement.bindText(3, converters.fromStringList(version.getCodePages()));
            statement.bindText(4, converters.fromStringList(version.getPageNames()));
            statement.bindLong(5, version.getTimestamp());
            // A null label is stored as SQL NULL rather than as text.
            if (version.getLabel() == null) {
                statement.bindNull(6);
            } else {
                statement.bindText(6, version.getLabel());
            }
        }
    };

    public PresetDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object getVersions(int scriptId, Continuation continuation) {
        // The int passed to ScriptVersionQuery picks the query: 0 here, 1 for the latest version
        // and 2 for a single id. The first argument is a script id for 0 and 1 and a version id
        // for 2.
        return DBUtil.performSuspending(this.database, true, false, new ScriptVersionQuery(scriptId, this, 0), continuation);
    }

    @Override
    public final Object getLatestVersion(int scriptId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ScriptVersionQuery(scriptId, this, 1), continuation);
    }

    @Override
    public final Object getVersion(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ScriptVersionQuery(id, this, 2), continuation);
    }

    @Override
    public final Object getAllVersions(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, this::readAllVersions, continuation);
    }

    @Override
    public final Object insertVersion(ScriptVersion version, Continuation continuation) {
        // insertAndReturnId returns the new row id as a long, which becomes the result of the
        // suspended call.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, version), continuation);
    }

    private List readAllVersions(SQLiteConnection connection) {
        // getClass() acts as a null check: a null connection throws NullPointerException before
        // prepare.
        connection.getClass();
        // Rows come newest first. The statement is closed in finally, even when a
        // column lookup or list conversion throws.
        SQLiteStatement statement = connection.prepare("SELECT * FROM script_versions ORDER BY timestamp DESC");
        try {
            // Indices are looked up by name once, before stepping, so the column order of SELECT *
            // does not matter. A missing column throws before any row is read.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int scriptIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scriptId");
            int codePagesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "codePages");
            int pageNamesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "page_names");
            int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            int labelColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
            ArrayList result = new ArrayList();
            // step() returns false after the last row, so an empty table yields an empty list
            // rather than null.
            while (statement.step()) {
                // Ids are read as long and narrowed to int, so values beyond int range
                // wrap.
                int id = (int) statement.getLong(idColumn);
                int scriptId = (int) statement.getLong(scriptIdColumn);
                String codePages = statement.getText(codePagesColumn);
                List codePagesList = this.converters.toStringList(codePages);
                String pageNames = statement.getText(pageNamesColumn);
                List pageNamesList = this.converters.toStringList(pageNames);
                long timestamp = statement.getLong(timestampColumn);
                // label is the only column read as nullable.
                String label = statement.isNull(labelColumn) ? null : statement.getText(labelColumn);
                ScriptVersion item = new ScriptVersion(id, scriptId, codePagesList, pageNamesList, timestamp, label);
                result.add(item);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
