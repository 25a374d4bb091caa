package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * The hand-written migrations of AppDatabase, after the auto-migrations that end at version 6:
 * FIRST from 6 to 7 and SECOND from 7 to 8. No schema of versions 6 and 7 is known, so nothing
 * tells what they changed, and they change nothing.
 */
object DatabaseMigrations {
    @JvmField
    val FIRST: Migration = object : Migration(6, 7) {
        override fun migrate(connection: SQLiteConnection) {}
    }

    @JvmField
    val SECOND: Migration = object : Migration(7, 8) {
        override fun migrate(connection: SQLiteConnection) {}
    }
}
