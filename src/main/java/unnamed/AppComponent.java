/*
 * Builds and owns the application-wide object graph. The constructor wraps numbered
 * DependencyProvider entries in Dagger DoubleCheck providers. Each entry is tied to this component
 * and an index, and each index yields one cached instance, except indices 20 and 21, which use
 * SingleCheck. The injection method and the getters read these providers to fill an object's
 * fields or to hand out lazy access. createLauncher assembles a fresh ScriptLauncher from the host
 * context and four cached providers, and retainedComponentBuilder creates ScopedRegistry children
 * bound to this component.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.github.solrora.termuxrunner.data.receiver.DeviceBootReceiver;

import java.util.Objects;

/**
 * Implements several component interfaces at once, so one instance serves every entry point listed
 * here; each Provider field is final and set exactly once in the constructor.
 */
public final class AppComponent implements ComponentProvider, ApplicationComponentProvider, AutomationReceiverComponent, ScriptWidgetComponent, AutomationWidgetComponent, AutomationLogWidgetComponent, GeneratedComponent, ServiceKey, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final Provider databaseKeyProvider;
    public final Provider appDatabaseProvider;
    public final Provider automationDaoProvider;
    public final Provider reschedulerProvider;
    public final Provider scriptDaoProvider;
    public final Provider storageProvider;
    public final Provider appCoordinatorProvider;
    public final Provider automationSchedulerProvider;
    public final Provider executionRepositoryProvider;
    public final Provider executionDaoProvider;
    public final Provider scheduleRepositoryProvider;
    public final Provider scheduleDaoProvider;
    public final Provider appSettingsProvider;
    public final Provider termuxLauncherProvider;
    public final Provider historyManagerProvider;
    public final Provider historyRepositoryProvider;
    public final Provider historyDaoProvider;
    public final Provider databaseSyncerProvider;
    public final Provider categoryDaoProvider;
    public final Provider customThemeDaoProvider;
    public final Provider automationWorkerProvider;
    public final Provider eventAutomationWorkerProvider;
    public final Provider widgetUpdaterProvider;
    public final Provider shortcutHelperProvider;
    public final Provider notificationHelperProvider;
    public final Provider categoryRepositoryProvider;
    public final Provider provider26;
    public final Provider customThemeRepositoryProvider;
    public final Provider presetRepositoryProvider;
    public final Provider presetDaoProvider;
    public final Provider logRepositoryProvider;
    public final Provider logStoreProvider;
    public final Provider themePreferencesProvider;
    public final Provider idGeneratorProvider;
    public final Provider clipboardHelperProvider;
    /**
     * The application-context module given to the constructor; createLauncher reads the Context
     * from it through the Hilt factory on every call.
     */
    public final ApplicationContextModule host;
    /**
     * Always refers to this instance; it is set first in the constructor and is what the
     * SingleCheck entries and each ScopedRegistry receive.
     */
    public final AppComponent self;

    /**
     * Despite its name, the only parameter is the application-context module stored as host.
     * DoubleCheck.provider only wraps each entry, and the entry is asked for its value on the
     * first get(), so constructing the component creates none of the dependencies.
     */
    public AppComponent(ApplicationContextModule typeConverters) {
        this.self = this;
        this.host = typeConverters;
        // Fields are assigned in the order below rather than by index: index 2 comes before 1 and
        // 0, and index 6 is wrapped only after the entries from 7 to 19.
        this.databaseKeyProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.appDatabaseProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.automationDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.reschedulerProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.scriptDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.storageProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.automationSchedulerProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.executionDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.executionRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.scheduleDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
        this.scheduleRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.appSettingsProvider = DoubleCheck.provider(new DependencyProvider(this, 12));
        this.termuxLauncherProvider = DoubleCheck.provider(new DependencyProvider(this, 13));
        this.historyDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 16));
        this.historyRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 15));
        this.historyManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 14));
        this.categoryDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 18));
        this.customThemeDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 19));
        this.databaseSyncerProvider = DoubleCheck.provider(new DependencyProvider(this, 17));
        this.appCoordinatorProvider = DoubleCheck.provider(new DependencyProvider(this, 6));

        // Indices 20 and 21 are single-checked rather than double-checked.
        this.automationWorkerProvider = SingleCheck.provider(new DependencyProvider(self, 20));

        this.eventAutomationWorkerProvider = SingleCheck.provider(new DependencyProvider(self, 21));

        // From here the entries return to DoubleCheck; indices 22 to 24, together with 6, feed
        // every ScriptLauncher that createLauncher builds.
        this.widgetUpdaterProvider = DoubleCheck.provider(new DependencyProvider(this, 22));
        this.shortcutHelperProvider = DoubleCheck.provider(new DependencyProvider(this, 23));
        this.notificationHelperProvider = DoubleCheck.provider(new DependencyProvider(this, 24));
        this.categoryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 25));
        this.provider26 = DoubleCheck.provider(new DependencyProvider(this, 26));
        this.customThemeRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 27));
        this.presetDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 29));
        this.presetRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 28));
        this.logStoreProvider = DoubleCheck.provider(new DependencyProvider(this, 31));
        this.logRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 30));
        this.themePreferencesProvider = DoubleCheck.provider(new DependencyProvider(this, 32));
        this.idGeneratorProvider = DoubleCheck.provider(new DependencyProvider(this, 33));
        this.clipboardHelperProvider = DoubleCheck.provider(new DependencyProvider(this, 34));
    }

    /**
     * Fills the receiver's five fields in the order shown. The first get() on each DoubleCheck
     * provider creates its instance, and later injections reuse it. A value whose type differs
     * from the cast target fails with ClassCastException.
     */
    public final void injectBootReceiver(DeviceBootReceiver receiver) {
        receiver.automationDao = (AutomationExecutorContract) this.automationDaoProvider.get();
        receiver.rescheduler = (Rescheduler) this.reschedulerProvider.get();
        // A new ScriptLauncher is built on every injection rather than taken from a holder.
        receiver.launcher = this.createLauncher();
        receiver.scriptDao = (ChainRepositoryContract) this.scriptDaoProvider.get();
        receiver.storageManager = (StorageManager) this.storageProvider.get();
    }

    /**
     * Each call returns a new ScriptLauncher, but its widget updater, shortcut helper,
     * notification helper and coordinator are the cached DoubleCheck instances, so every launcher
     * built here shares them.
     */
    public final ScriptLauncher createLauncher() {
        // A null package name throws NullPointerException here,
        // before any provider is read.
        return new ScriptLauncher(Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(this.host).getPackageName()), (WidgetUpdater) this.widgetUpdaterProvider.get(), (ShortcutHelper) this.shortcutHelperProvider.get(), (NotificationHelper) this.notificationHelperProvider.get(), (AppCoordinator) this.appCoordinatorProvider.get());
    }

    /**
     * Returns the provider itself rather than its value, so the caller decides when the scheduler
     * is created and always receives the one cached instance.
     */
    @Override
    public final Provider getAutomationSchedulerProvider() {
        return automationSchedulerProvider;
    }

    /**
     * Like the scheduler getter, this hands out the lazy provider; repeated get() calls on it
     * yield the same script DAO instance.
     */
    @Override
    public final Provider getScriptDaoProvider() {
        return scriptDaoProvider;
    }

    /** The builder of an activity's retained component (Hilt's ActivityRetainedCBuilder). */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Every build call creates a new ScopedRegistry bound to this component.
                return new ScopedRegistry(self);
            }
        };
    }
}
