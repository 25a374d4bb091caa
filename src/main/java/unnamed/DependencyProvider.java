/*
 * Builds one object per get() call, chosen by a fixed index from 0 to 34. The objects cover the
 * Room database, its DAOs, repositories, helpers that need only the application Context, and
 * worker factories. Every input comes from the AppComponent's own providers or its host, so this
 * class holds no state beyond the component and the index. Cases that need the database first
 * obtain it through appDatabaseProvider, then call a getter or an AppModule method. An index
 * outside the range fails only when get() runs, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.solrora.termuxrunner.data.local.AppDatabase;

/**
 * Creates the application dependency selected by the case index.
 */
public final class DependencyProvider implements Provider {
    /**
     * Source of the other providers and of host, from which the application Context is taken.
     */
    public final AppComponent component;
    /**
     * Fixed at construction; it decides the branch of get() on every call.
     */
    public final int caseIndex;

    /**
     * The component supplies every dependency that get() reads. caseIndex chooses which object
     * get() builds.
     */
    public DependencyProvider(AppComponent component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object get() {
        AppComponent appComponent = this.component;
        int id = this.caseIndex;
        // Each branch resolves its inputs only when get() is called, so constructing this provider
        // touches neither the database nor the Context.
        switch (id) {
            case 0: {
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabaseProvider.get();
                // getClass() serves as a null check here: a null database throws
                // NullPointerException before the DAO getter runs.
                appDatabase.getClass();
                AutomationExecutorContract automationDao = appDatabase.getAutomationDao();
                // Fails if the database returned a null DAO, so this case never hands null to its
                // caller.
                Preconditions.checkNotNullFromProvides(automationDao);
                return automationDao;
            }
            case 1: {
                // The database is built against the application Context taken from the component's
                // host.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host);
                // The factory wraps the DatabaseKeyProvider obtained from the component, and the
                // builder opens the database through it instead of Room's default helper.
                SecureOpenHelperFactory helperFactory = new SecureOpenHelperFactory((DatabaseKeyProvider) appComponent.databaseKeyProvider.get());
                RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "script_runner_secure.db");
                builder.openHelperFactory(helperFactory);
                // Room applies these two migrations when upgrading an existing file; the fallback
                // set below governs version steps they do not cover.
                builder.addMigrations(DatabaseMigrations.FIRST, DatabaseMigrations.SECOND);
                // Lets other processes that open the same database file see table invalidations,
                // so observers stay current across processes.
                builder.enableMultiInstanceInvalidation();
                builder.fallbackToDestructiveMigration(false);
                // Each call builds a new database object from a fresh builder.
                return (AppDatabase) builder.build();
            }
            case 2:
                // Cases 2, 3, 5, 22 to 24, 26, 31, 32 and 34 need only the Context and call their
                // constructor directly.
                return new DatabaseKeyProvider(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 3:
                return new Rescheduler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 4: {
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabaseProvider.get();
                appDatabase.getClass();
                ChainRepositoryContract scriptDao = appDatabase.getScriptDao();
                Preconditions.checkNotNullFromProvides(scriptDao);
                return scriptDao;
            }
            case 5:
                return new StorageManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 6:
                // Gathers seven dependencies from the component in the constructor's argument
                // order, and each get() may in turn build its own chain of inputs.
                return new AppCoordinator((AutomationScheduler) appComponent.automationSchedulerProvider.get(), (ExecutionRepository) appComponent.executionRepositoryProvider.get(), (ScheduleRepository) appComponent.scheduleRepositoryProvider.get(), (AppSettingsStore) appComponent.appSettingsProvider.get(), (TermuxLauncher) appComponent.termuxLauncherProvider.get(), (HistoryManager) appComponent.historyManagerProvider.get(), (DatabaseSyncer) appComponent.databaseSyncerProvider.get());
            case 7:
                // Cases 7 to 13, 15, 16, 28 and 29 hand construction to AppModule's static methods
                // instead of calling constructors here.
                return AppModule.provideAutomationScheduler((AutomationExecutorContract) appComponent.automationDaoProvider.get(), (Rescheduler) appComponent.reschedulerProvider.get());
            case 8:
                return AppModule.provideExecutionRepository((ExecutionDao) appComponent.executionDaoProvider.get());
            case 9:
                return AppModule.provideExecutionDao((AppDatabase) appComponent.appDatabaseProvider.get());
            case 10:
                return AppModule.provideScheduleRepository((ScheduleDao) appComponent.scheduleDaoProvider.get());
            case 11:
                return AppModule.provideScheduleDao((AppDatabase) appComponent.appDatabaseProvider.get());
            case 12:
                return AppModule.provideAppSettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 13:
                return AppModule.provideTermuxLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 14:
                // HistoryManager receives both its repository and the Context, unlike the cases
                // that wrap a single DAO.
                return new HistoryManager((HistoryRepository) appComponent.historyRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 15:
                return AppModule.provideHistoryRepository((HistoryDao) appComponent.historyDaoProvider.get());
            case 16:
                return AppModule.provideHistoryDao((AppDatabase) appComponent.appDatabaseProvider.get());
            // All five inputs are fetched before any is null-checked, so a null is found only
            // after every provider has run; the Context is passed on unchecked.
            case 17: {
                ChainRepositoryContract scriptDao = (ChainRepositoryContract) appComponent.scriptDaoProvider.get();
                CategoryDao categoryDao = (CategoryDao) appComponent.categoryDaoProvider.get();
                AutomationExecutorContract automationDao = (AutomationExecutorContract) appComponent.automationDaoProvider.get();
                CustomThemeDao customThemeDao = (CustomThemeDao) appComponent.customThemeDaoProvider.get();
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabaseProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host);
                scriptDao.getClass();
                categoryDao.getClass();
                automationDao.getClass();
                customThemeDao.getClass();
                appDatabase.getClass();
                return new DatabaseSyncer(scriptDao, categoryDao, automationDao, customThemeDao, appDatabase, context);
            }
            case 18: {
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabaseProvider.get();
                appDatabase.getClass();
                CategoryDao categoryDao = appDatabase.getCategoryDao();
                Preconditions.checkNotNullFromProvides(categoryDao);
                return categoryDao;
            }
            case 19: {
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabaseProvider.get();
                appDatabase.getClass();
                CustomThemeDao customThemeDao = appDatabase.getCustomThemeDao();
                Preconditions.checkNotNullFromProvides(customThemeDao);
                return customThemeDao;
            }
            case 20:
                // Cases 20 and 21 build the same type; AssistedWorkerFactory tells them apart by the 0
                // or 1 passed with this provider.
                return new AssistedWorkerFactory(this, 0);
            case 21:
                return new AssistedWorkerFactory(this, 1);
            case 22:
                return new WidgetUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 23:
                return new ShortcutHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 24:
                return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 25: {
                CategoryDao categoryDao = (CategoryDao) appComponent.categoryDaoProvider.get();
                // Cases 25, 27 and 30 null-check their single input with getClass() before
                // wrapping it in a repository.
                categoryDao.getClass();
                return new CategoryRepository(categoryDao);
            }
            case 26:
                // Builds TermuxLauncher directly from the Context, unlike case 13, which goes
                // through AppModule.
                return new TermuxLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 27: {
                CustomThemeDao customThemeDao = (CustomThemeDao) appComponent.customThemeDaoProvider.get();
                customThemeDao.getClass();
                return new CustomThemeRepository(customThemeDao);
            }
            case 28:
                return AppModule.providePresetRepository((PresetDao) appComponent.presetDaoProvider.get());
            case 29:
                return AppModule.providePresetDao((AppDatabase) appComponent.appDatabaseProvider.get());
            case 30: {
                LogStore logStore = (LogStore) appComponent.logStoreProvider.get();
                logStore.getClass();
                return new LogRepository(logStore);
            }
            case 31:
                return new LogStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 32:
                return new ThemePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            case 33:
                // IdGenerator takes no dependency, so nothing is read from the component.
                return new IdGenerator();
            case 34:
                return new ClipboardHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.host));
            default:
                // Any index outside 0 to 34 reaches here, and the AssertionError carries that
                // index.
                throw new AssertionError(id);
        }
    }
}
