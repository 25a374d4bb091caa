package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's generated auto-migrations of AppDatabase, one step each from version 1 to 6; the kind
 * (0 to 4) names the step. No schema of versions 1 to 5 is known, so nothing tells what a step
 * changed, and each step changes nothing.
 */
public final class AutoMigration extends Migration {
    public final int kind;

    public AutoMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public final void migrate(SQLiteConnection connection) {
    }
}
