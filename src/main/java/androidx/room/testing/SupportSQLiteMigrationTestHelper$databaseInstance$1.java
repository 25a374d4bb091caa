/*
 * Stands in for a database instance that declares no auto-migrations and builds an invalidation
 * tracker with no shadow tables, no view tables and no table names to observe.
 */
package androidx.room.testing;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.InvalidationTracker;
import unnamed.lk3;

public final class SupportSQLiteMigrationTestHelper$databaseInstance$1 extends lk3 {
   @Override
   public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return EmptyList.INSTANCE;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, EmptyMap.INSTANCE, EmptyMap.INSTANCE, new String[0]);
   }
}
