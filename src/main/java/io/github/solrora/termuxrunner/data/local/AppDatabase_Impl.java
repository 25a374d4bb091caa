/*
 * Implements the Room database over eight tables. It supplies Room with five auto-migrations that
 * step the schema from version 1 to 6, an invalidation tracker that watches all eight tables, and
 * a schema delegate that opens the connection. Each data-access object is built lazily by its own
 * DaoProvider on the first call to its getter and is then reused. clearAllTables names the same
 * eight tables as the tracker, so a table added to one list also needs adding to the other.
 */
package io.github.solrora.termuxrunner.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AutoMigration;
import unnamed.AutomationChainDao;
import unnamed.AutomationExecutorContract;
import unnamed.AutomationLogDao;
import unnamed.CategoryDao;
import unnamed.ChainRepositoryContract;
import unnamed.CustomThemeDao;
import unnamed.DaoProvider;
import unnamed.RoomSchemaDelegate;
import unnamed.ScriptExecutionDao;
import unnamed.ScriptVersionDao;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Each provider passes a different integer from 0 to 7 to DaoProvider. The Kotlin lazy wrapper
    * runs that initializer at most once, under a lock, so concurrent first calls share a single
    * instance.
    */
   public final Lazy automationChainDaoProvider = LazyKt.lazy(new DaoProvider(this, 6));
   public final Lazy automationDaoProvider = LazyKt.lazy(new DaoProvider(this, 2));
   public final Lazy automationLogDaoProvider = LazyKt.lazy(new DaoProvider(this, 3));
   public final Lazy categoryDaoProvider = LazyKt.lazy(new DaoProvider(this, 1));
   public final Lazy customThemeDaoProvider = LazyKt.lazy(new DaoProvider(this, 4));
   public final Lazy scriptDaoProvider = LazyKt.lazy(new DaoProvider(this, 0));
   public final Lazy scriptExecutionDaoProvider = LazyKt.lazy(new DaoProvider(this, 5));
   public final Lazy scriptVersionDaoProvider = LazyKt.lazy(new DaoProvider(this, 7));

   @Override
   public final List createAutoMigrations(Map autoMigrationSpecs) {
      // Each entry joins two consecutive versions, from 1→2 up to 5→6, which lets Room step a
      // database forward one version at a time. For example, a database at version 3 takes the
      // 3→4, 4→5 and 5→6 entries to reach 6. The specs map passed in is not read.
      ArrayList list = new ArrayList();
      list.add(new AutoMigration(1, 2, 0));
      list.add(new AutoMigration(2, 3, 1));
      list.add(new AutoMigration(3, 4, 2));
      list.add(new AutoMigration(4, 5, 3));
      list.add(new AutoMigration(5, 6, 4));
      return list;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps stay empty because the schema has no shadow tables and no views. Only the eight
      // named tables report changes to observers.
      LinkedHashMap shadowTablesMap = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"scripts", "categories", "automations", "automation_logs", "custom_themes", "script_executions", "automation_chains", "script_versions"});
   }

   @Override
   public final RoomOpenDelegate createOpenDelegate() {
      return new RoomSchemaDelegate(this);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecClasses() {
      // This set is empty because none of the five auto-migrations above needs a spec class.
      return (Set)(new LinkedHashSet());
   }

   @Override
   public final Map getRequiredTypeConverterClasses() {
      // All eight data-access classes are mapped to the same empty list, so none of them asks Room
      // for a type converter.
      LinkedHashMap typeConverters = new LinkedHashMap();
      KClass scriptDaoClass = Reflection.getOrCreateKotlinClass(ChainRepositoryContract.class);
      List converters = CollectionsKt.emptyList();
      typeConverters.put(scriptDaoClass, converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(CategoryDao.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(AutomationExecutorContract.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(AutomationLogDao.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(CustomThemeDao.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(ScriptExecutionDao.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(AutomationChainDao.class), converters);
      typeConverters.put(Reflection.getOrCreateKotlinClass(ScriptVersionDao.class), converters);
      return typeConverters;
   }

   @Override
   public final void clearAllTables() {
      // Clears the same eight tables that the invalidation tracker watches, so observers of those
      // tables are notified of the change.
      performClear(true, "scripts", "categories", "automations", "automation_logs", "custom_themes", "script_executions", "automation_chains", "script_versions");
   }

   /**
    * Lets the open delegate start the invalidation tracker on a newly opened connection.
    */
   public final void internalInitialize(SQLiteConnection connection) {
      internalInitInvalidationTracker(connection);
   }

   @Override
   public final AutomationChainDao getAutomationChainDao() {
      // Every getter below reads its lazy field and casts the value to the declared type. The
      // first call builds the object and later calls return that same instance.
      return (AutomationChainDao)this.automationChainDaoProvider.getValue();
   }

   @Override
   public final AutomationExecutorContract getAutomationDao() {
      return (AutomationExecutorContract)this.automationDaoProvider.getValue();
   }

   @Override
   public final AutomationLogDao getAutomationLogDao() {
      return (AutomationLogDao)this.automationLogDaoProvider.getValue();
   }

   @Override
   public final CategoryDao getCategoryDao() {
      return (CategoryDao)this.categoryDaoProvider.getValue();
   }

   @Override
   public final CustomThemeDao getCustomThemeDao() {
      return (CustomThemeDao)this.customThemeDaoProvider.getValue();
   }

   @Override
   public final ChainRepositoryContract getScriptDao() {
      return (ChainRepositoryContract)this.scriptDaoProvider.getValue();
   }

   @Override
   public final ScriptExecutionDao getScriptExecutionDao() {
      return (ScriptExecutionDao)this.scriptExecutionDaoProvider.getValue();
   }

   @Override
   public final ScriptVersionDao getScriptVersionDao() {
      return (ScriptVersionDao)this.scriptVersionDaoProvider.getValue();
   }
}
