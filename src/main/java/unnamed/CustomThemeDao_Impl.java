/*
 * Runs the SQL behind the custom-theme DAO on Room's connection API. Each of the three methods
 * hands a block to DBUtil.performSuspending, which runs it on a connection and resumes the
 * suspended caller with the block's result. Reads map every column of custom_themes onto
 * CustomThemeEntity's constructor, and inserts bind the entity's fields in the INSERT's column
 * order. The INSERT column list, the bind indexes and the constructor arguments in getAllThemes
 * must change together whenever a column is added or moved.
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
 * Room's implementation of the custom_themes DAO.
 */
public final class CustomThemeDao_Impl implements CustomThemeDao {
    /**
     * The database whose connections all three methods borrow; it is set once in the constructor.
     */
    public final RoomDatabase database;
    /**
     * deleteTheme passes each theme to this adapter on a writable connection.
     */
    public final EntityDeleteOrUpdateAdapter deleteAdapter = new EntityDeleteOrUpdateAdapter(3);
    /**
     * Builds and binds the INSERT for insertTheme; insertAndReturnId runs it once per call and
     * returns the new row's id.
     */
    public final EntityInsertAdapter insertAdapter = new EntityInsertAdapter() {
        @Override
        protected String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL, so a theme built with id 0 (as themeOf and
            // replaceTheme produce) gets its id from the database, while any other id is inserted
            // as given; OR ABORT makes a clash on a key fail the insert with an exception instead
            // of replacing the row.
            return "INSERT OR ABORT INTO `custom_themes` (`id`,`name`,`isDark`,`primary`,`onPrimary`,`primaryContainer`,`onPrimaryContainer`,`secondary`,`onSecondary`,`secondaryContainer`,`onSecondaryContainer`,`tertiary`,`onTertiary`,`tertiaryContainer`,`onTertiaryContainer`,`error`,`onError`,`errorContainer`,`onErrorContainer`,`background`,`onBackground`,`surface`,`onSurface`,`surfaceVariant`,`onSurfaceVariant`,`outline`,`outlineVariant`,`surfaceContainer`,`surfaceContainerLowest`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object entity) {
            // The adapter hands over an Object, so anything but a CustomThemeEntity fails here
            // with a ClassCastException.
            CustomThemeEntity theme = (CustomThemeEntity) entity;
            // Indexes start at 1 and follow the query's column list: 1 is id, 2 is name, 3 is
            // isDark, and 4 to 29 are the 26 colours.
            statement.bindLong(1, theme.getId());
            statement.bindText(2, theme.getName());
            // SQLite has no boolean type, so isDark is stored as 1 or 0 and read back as true for
            // any non-zero value.
            statement.bindLong(3, theme.isDark() ? 1 : 0);
            // Colours are ARGB ints widened to long: opaque black, 0xFF000000, is the int
            // -16777216, is stored as that negative number and is cast back to the same int on
            // read.
            statement.bindLong(4, theme.getPrimary());
            statement.bindLong(5, theme.getOnPrimary());
            statement.bindLong(6, theme.getPrimaryContainer());
            statement.bindLong(7, theme.getOnPrimaryContainer());
            statement.bindLong(8, theme.getSecondary());
            statement.bindLong(9, theme.getOnSecondary());
            statement.bindLong(10, theme.getSecondaryContainer());
            statement.bindLong(11, theme.getOnSecondaryContainer());
            statement.bindLong(12, theme.getTertiary());
            statement.bindLong(13, theme.getOnTertiary());
            statement.bindLong(14, theme.getTertiaryContainer());
            statement.bindLong(15, theme.getOnTertiaryContainer());
            statement.bindLong(16, theme.getError());
            statement.bindLong(17, theme.getOnError());
            statement.bindLong(18, theme.getErrorContainer());
            statement.bindLong(19, theme.getOnErrorContainer());
            statement.bindLong(20, theme.getBackground());
            statement.bindLong(21, theme.getOnBackground());
            statement.bindLong(22, theme.getSurface());
            statement.bindLong(23, theme.getOnSurface());
            statement.bindLong(24, theme.getSurfaceVariant());
            statement.bindLong(25, theme.getOnSurfaceVariant());
            statement.bindLong(26, theme.getOutline());
            statement.bindLong(27, theme.getOutlineVariant());
            statement.bindLong(28, theme.getSurfaceContainer());
            statement.bindLong(29, theme.getSurfaceContainerLowest());
        }
    };

    public CustomThemeDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object getAllThemes(Continuation continuation) {
        // The arguments true, false ask for a read-only connection without a transaction, since
        // the block only selects.
        return DBUtil.performSuspending(this.database, true, false, (SQLiteConnection connection) -> {
            // SELECT * leaves the column order to the table, so each column's position is looked
            // up by name below.
            SQLiteStatement statement = connection.prepare("SELECT * FROM custom_themes");
            try {
                // Each lookup throws if its column is missing, so a table lacking any of the 29
                // columns fails the whole read instead of filling in defaults.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int isDarkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDark");
                int primaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primary");
                int onPrimaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onPrimary");
                int primaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "primaryContainer");
                int onPrimaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onPrimaryContainer");
                int secondaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondary");
                int onSecondaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSecondary");
                int secondaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondaryContainer");
                int onSecondaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSecondaryContainer");
                int tertiaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tertiary");
                int onTertiaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onTertiary");
                int tertiaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tertiaryContainer");
                int onTertiaryContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onTertiaryContainer");
                int errorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "error");
                int onErrorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onError");
                int errorContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "errorContainer");
                int onErrorContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onErrorContainer");
                int backgroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "background");
                int onBackgroundColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onBackground");
                int surfaceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surface");
                int onSurfaceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSurface");
                int surfaceVariantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surfaceVariant");
                int onSurfaceVariantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSurfaceVariant");
                int outlineColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outline");
                int outlineVariantColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "outlineVariant");
                int surfaceContainerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surfaceContainer");
                int surfaceContainerLowestColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "surfaceContainerLowest");
                // An empty table gives an empty list, not null.
                List result = new ArrayList();
                while (statement.step()) {
                    // Arguments follow the constructor order of CustomThemeEntity; every integer
                    // column is read as long and cast to int.
                    result.add(new CustomThemeEntity((int) statement.getLong(idColumn), statement.getText(nameColumn), statement.getLong(isDarkColumn) != 0, (int) statement.getLong(primaryColumn), (int) statement.getLong(onPrimaryColumn), (int) statement.getLong(primaryContainerColumn), (int) statement.getLong(onPrimaryContainerColumn), (int) statement.getLong(secondaryColumn), (int) statement.getLong(onSecondaryColumn), (int) statement.getLong(secondaryContainerColumn), (int) statement.getLong(onSecondaryContainerColumn), (int) statement.getLong(tertiaryColumn), (int) statement.getLong(onTertiaryColumn), (int) statement.getLong(tertiaryContainerColumn), (int) statement.getLong(onTertiaryContainerColumn), (int) statement.getLong(errorColumn), (int) statement.getLong(onErrorColumn), (int) statement.getLong(errorContainerColumn), (int) statement.getLong(onErrorContainerColumn), (int) statement.getLong(backgroundColumn), (int) statement.getLong(onBackgroundColumn), (int) statement.getLong(surfaceColumn), (int) statement.getLong(onSurfaceColumn), (int) statement.getLong(surfaceVariantColumn), (int) statement.getLong(onSurfaceVariantColumn), (int) statement.getLong(outlineColumn), (int) statement.getLong(outlineVariantColumn), (int) statement.getLong(surfaceContainerColumn), (int) statement.getLong(surfaceContainerLowestColumn)));
                }
                return result;
            } finally {
                // Closing in finally frees the prepared statement even when a column lookup or a
                // row read throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Object insertTheme(CustomThemeEntity theme, Continuation continuation) {
        // The arguments false, true ask for a writable connection inside a transaction;
        // insertAndReturnId yields the new row id as a Long, which createTheme and replaceTheme
        // turn into the entity's id.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> this.insertAdapter.insertAndReturnId(connection, theme), continuation);
    }

    @Override
    public final Object deleteTheme(CustomThemeEntity theme, Continuation continuation) {
        // Runs the delete in a writable transaction, as insertTheme does.
        return DBUtil.performSuspending(this.database, false, true, (SQLiteConnection connection) -> {
            this.deleteAdapter.handle(connection, theme);
            // The suspend function returns Unit, so the block yields Unit.INSTANCE as its result.
            return Unit.INSTANCE;
        }, continuation);
    }
}
