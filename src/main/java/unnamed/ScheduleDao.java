/*
 * Stores automation chains as rows of id, name, trigger automation id and steps text, using Room's
 * DBUtil.performSuspending. Reads run read-only outside a transaction; saves and deletes run
 * writable inside one. Both reads share chains, which maps rows by column name and closes the
 * statement.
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
 * Room's implementation of the automation_chains DAO.
 */
public final class ScheduleDao implements AutomationChainDao {
    public final RoomDatabase database;
    /**
     * An id of 0 is turned into NULL by nullif, so the database assigns a new id. A nonzero id
     * that matches an existing row's key makes OR REPLACE swap in the new row.
     */
    public final EntityInsertAdapter saveAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `automation_chains` (`id`,`name`,`triggerAutomationId`,`steps`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            AutomationChainEntity chain = (AutomationChainEntity) entity;
            // Values are bound in placeholder order 1 to 4; name and steps go through bindText
            // with no null branch.
            statement.bindLong(1, chain.getId());
            statement.bindText(2, chain.getName());
            statement.bindLong(3, chain.getTriggerAutomationId());
            statement.bindText(4, chain.getSteps());
        }
    };

    public ScheduleDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object getAllChains(Continuation continuation) {
        // With no ORDER BY, the list comes back in whatever order SQLite returns the rows.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> chains(connection.prepare("SELECT * FROM automation_chains")), continuation);
    }

    @Override
    public final Object getChainsForAutomation(int automationId, Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM automation_chains WHERE triggerAutomationId = ?");
            statement.bindLong(1, automationId);
            return chains(statement);
        }, continuation);
    }

    @Override
    public final Object saveChain(AutomationChainEntity chain, Continuation continuation) {
        // insertAndReturnId gives the saved row's id as the result.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.saveAdapter.insertAndReturnId(connection, chain), continuation);
    }

    @Override
    public final Object deleteChain(int id, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM automation_chains WHERE id = ?");
            // Deleting an id that has no row is not an error, and the statement closes whether or
            // not step throws.
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            // Unit is the empty result of the Kotlin suspend function.
            return Unit.INSTANCE;
        }, continuation);
    }

    /** The rows of the query [statement], which it closes. */
    private static List<AutomationChainEntity> chains(SQLiteStatement statement) {
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int triggerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "triggerAutomationId");
            int stepsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "steps");
            List<AutomationChainEntity> result = new ArrayList<>();
            while (statement.step()) {
                // Integer columns are read as long and cast to int; an empty result gives an empty
                // list.
                result.add(new AutomationChainEntity((int) statement.getLong(idColumn), statement.getText(nameColumn), (int) statement.getLong(triggerColumn), statement.getText(stepsColumn)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
