/*
 * Runs the category queries on Room's SQLite connection. Each method hands a block to
 * DBUtil.performSuspending, which runs reads on a read-only connection outside a transaction and
 * runs writes inside one. Reads map rows to CategoryEntity by column name. Writes go through the
 * adapter fields, and the insert adapter binds an entity's three columns to its statement.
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
 * Room's implementation of the categories DAO.
 */
public final class CategoryDao_Impl implements CategoryDao {
    public final RoomDatabase database;
    public final EntityDeleteOrUpdateAdapter deleteAdapter = new EntityDeleteOrUpdateAdapter(1);
    public final EntityDeleteOrUpdateAdapter updateAdapter = new EntityDeleteOrUpdateAdapter(2);
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif turns an id of 0 into NULL so SQLite assigns a fresh id; OR ABORT makes a
            // constraint conflict fail the insert.
            return "INSERT OR ABORT INTO `categories` (`id`,`name`,`orderIndex`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            CategoryEntity category = (CategoryEntity) entity;
            // Parameter indexes are 1-based and follow the column list of the query.
            statement.bindLong(1, category.getId());
            statement.bindText(2, category.getName());
            statement.bindLong(3, category.getOrderIndex());
        }
    };

    public CategoryDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object getAllCategories(Continuation continuation) {
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM categories");
            try {
                // Indexes are looked up by name because SELECT * fixes no column order; a missing
                // column throws.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int orderIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orderIndex");
                List result = new ArrayList();
                while (statement.step()) {
                    result.add(new CategoryEntity((int) statement.getLong(idColumn), statement.getText(nameColumn), (int) statement.getLong(orderIndexColumn)));
                }
                return result;
            } finally {
                // The statement is closed even when stepping or mapping throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object insertCategory(CategoryEntity category, Continuation continuation) {
        // The returned Long is the new row id, which CategoryRepository narrows to an Int.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, category), continuation);
    }

    @Override
    public final Object updateCategory(CategoryEntity category, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            // The block returns Unit.INSTANCE because the Kotlin interface declares these as
            // Unit-returning suspend functions.
            this.updateAdapter.handle(connection, category);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object deleteCategory(CategoryEntity category, Continuation continuation) {
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            this.deleteAdapter.handle(connection, category);
            return Unit.INSTANCE;
        }, continuation);
    }
}
