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
 * One LazyHolder per binding; the integer given at creation identifies the binding.
 */
public final class AppComponent implements ComponentProvider, ApplicationComponentProvider, AutomationReceiverComponent, ScriptWidgetComponent, AutomationWidgetComponent, AutomationLogWidgetComponent, GeneratedComponent, ServiceKey, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final Provider settingsProvider;
    public final Provider powerProvider;
    public final Provider preferencesProvider;
    public final Provider repositoryProvider;
    public final Provider scriptRepositoryProvider;
    public final Provider storageProvider;
    public final Provider provider6;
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
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider presetDaoProvider;
    public final Provider provider30;
    public final Provider logStoreProvider;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final ApplicationContextModule host;
    public final AppComponent self;

    public AppComponent(ApplicationContextModule typeConverters) {
        // Must precede the manual lazies below, whose DependencyProvider reads self; set later,
        // they would capture null.
        this.self = this;
        this.host = typeConverters;
        // For the first three fields the index does not match the name (settings 2, power 1,
        // preferences 0); the casts in injectBootReceiver depend on these exact pairings.
        this.settingsProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.powerProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.preferencesProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.repositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.scriptRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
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
        this.provider6 = DoubleCheck.provider(new DependencyProvider(this, 6));

        // Indices 20 and 21 are single-checked rather than double-checked.
        this.automationWorkerProvider = SingleCheck.provider(new DependencyProvider(self, 20));

        this.eventAutomationWorkerProvider = SingleCheck.provider(new DependencyProvider(self, 21));

        this.provider22 = DoubleCheck.provider(new DependencyProvider(this, 22));
        this.provider23 = DoubleCheck.provider(new DependencyProvider(this, 23));
        this.provider24 = DoubleCheck.provider(new DependencyProvider(this, 24));
        this.provider25 = DoubleCheck.provider(new DependencyProvider(this, 25));
        this.provider26 = DoubleCheck.provider(new DependencyProvider(this, 26));
        this.provider27 = DoubleCheck.provider(new DependencyProvider(this, 27));
        this.presetDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 29));
        this.provider28 = DoubleCheck.provider(new DependencyProvider(this, 28));
        this.logStoreProvider = DoubleCheck.provider(new DependencyProvider(this, 31));
        this.provider30 = DoubleCheck.provider(new DependencyProvider(this, 30));
        this.provider32 = DoubleCheck.provider(new DependencyProvider(this, 32));
        this.provider33 = DoubleCheck.provider(new DependencyProvider(this, 33));
        this.provider34 = DoubleCheck.provider(new DependencyProvider(this, 34));
    }

    public final void injectBootReceiver(DeviceBootReceiver receiver) {
        // Each get result is cast to the field's type; a holder bound to the wrong index fails
        // with ClassCastException.
        receiver.automationDao = (AutomationExecutorContract) this.preferencesProvider.get();
        receiver.workScheduler = (Rescheduler) this.repositoryProvider.get();
        // A new TaskRunner2 is built on every injection rather than taken from a holder.
        receiver.settingsRepository = this.createLauncher();
        receiver.scriptDao = (ChainRepositoryContract) this.scriptRepositoryProvider.get();
        receiver.settingsStore = (StorageManager) this.storageProvider.get();
    }

    public final TaskRunner2 createLauncher() {
        // A null package name throws NullPointerException here,
        // before any provider is read.
        return new TaskRunner2(Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(this.host).getPackageName()), (WidgetUpdater) this.provider22.get(), (ShortcutHelper) this.provider23.get(), (NotificationHelper) this.provider24.get(), (AppCoordinator) this.provider6.get());
    }

    @Override
    public final Provider getAutomationSchedulerProvider() {
        return automationSchedulerProvider;
    }

    @Override
    public final Provider getScriptRepositoryProvider() {
        return scriptRepositoryProvider;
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
                return new ScopedRegistry(self);
            }
        };
    }
}
