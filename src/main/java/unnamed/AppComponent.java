package unnamed;

import android.content.Context;

import io.github.solrora.termuxrunner.data.receiver.DeviceBootReceiver;

import java.util.Objects;

/**
 * One LazyHolder per binding; the integer given at creation identifies the binding.
 */
public final class AppComponent implements Injector, Provider, ScopeOwner, Bindings, Lifecycle, Graph, Factory, Resolver, Registry, Holder, ServiceKey {
    public final LazyHolder settingsProvider;
    public final LazyHolder powerProvider;
    public final LazyHolder preferencesProvider;
    public final LazyHolder repositoryProvider;
    public final LazyHolder deviceProvider;
    public final LazyHolder storageProvider;
    public final LazyHolder provider6;
    public final LazyHolder provider7;
    public final LazyHolder provider8;
    public final LazyHolder provider9;
    public final LazyHolder provider10;
    public final LazyHolder provider11;
    public final LazyHolder provider12;
    public final LazyHolder provider13;
    public final LazyHolder provider14;
    public final LazyHolder provider15;
    public final LazyHolder provider16;
    public final LazyHolder provider17;
    public final LazyHolder provider18;
    public final LazyHolder provider19;
    public final LazyHolder firstLazy;
    public final LazyHolder secondLazy;
    public final LazyHolder provider22;
    public final LazyHolder provider23;
    public final LazyHolder provider24;
    public final LazyHolder provider25;
    public final LazyHolder provider26;
    public final LazyHolder provider27;
    public final LazyHolder provider28;
    public final LazyHolder provider29;
    public final LazyHolder provider30;
    public final LazyHolder provider31;
    public final LazyHolder provider32;
    public final LazyHolder provider33;
    public final LazyHolder provider34;
    public final TypeConverters host;
    public final AppComponent self;

    public AppComponent(TypeConverters typeConverters) {
        // Must precede the manual lazies below, whose DependencyProvider reads self; set later,
        // they would capture null.
        this.self = this;
        this.host = typeConverters;
        // For the first three fields the index does not match the name (settings 2, power 1,
        // preferences 0); the casts in injectBootReceiver depend on these exact pairings.
        this.settingsProvider = StringBuilders.lazy(this, 2);
        this.powerProvider = StringBuilders.lazy(this, 1);
        this.preferencesProvider = StringBuilders.lazy(this, 0);
        this.repositoryProvider = StringBuilders.lazy(this, 3);
        this.deviceProvider = StringBuilders.lazy(this, 4);
        this.storageProvider = StringBuilders.lazy(this, 5);
        this.provider7 = StringBuilders.lazy(this, 7);
        this.provider9 = StringBuilders.lazy(this, 9);
        this.provider8 = StringBuilders.lazy(this, 8);
        this.provider11 = StringBuilders.lazy(this, 11);
        this.provider10 = StringBuilders.lazy(this, 10);
        this.provider12 = StringBuilders.lazy(this, 12);
        this.provider13 = StringBuilders.lazy(this, 13);
        this.provider16 = StringBuilders.lazy(this, 16);
        this.provider15 = StringBuilders.lazy(this, 15);
        this.provider14 = StringBuilders.lazy(this, 14);
        this.provider18 = StringBuilders.lazy(this, 18);
        this.provider19 = StringBuilders.lazy(this, 19);
        this.provider17 = StringBuilders.lazy(this, 17);
        this.provider6 = StringBuilders.lazy(this, 6);

        // Indices 20 and 21 are built by hand, starting at the UNINITIALIZED sentinel with a
        // DependencyProvider as initializer.
        LazyValue lazyOne = new LazyValue();
        lazyOne.value = LazyValue.UNINITIALIZED;
        lazyOne.initializer = new DependencyProvider(self, 20);
        this.firstLazy = lazyOne;

        LazyValue lazyTwo = new LazyValue();
        lazyTwo.value = LazyValue.UNINITIALIZED;
        lazyTwo.initializer = new DependencyProvider(self, 21);
        this.secondLazy = lazyTwo;

        this.provider22 = StringBuilders.lazy(this, 22);
        this.provider23 = StringBuilders.lazy(this, 23);
        this.provider24 = StringBuilders.lazy(this, 24);
        this.provider25 = StringBuilders.lazy(this, 25);
        this.provider26 = StringBuilders.lazy(this, 26);
        this.provider27 = StringBuilders.lazy(this, 27);
        this.provider29 = StringBuilders.lazy(this, 29);
        this.provider28 = StringBuilders.lazy(this, 28);
        this.provider31 = StringBuilders.lazy(this, 31);
        this.provider30 = StringBuilders.lazy(this, 30);
        this.provider32 = StringBuilders.lazy(this, 32);
        this.provider33 = StringBuilders.lazy(this, 33);
        this.provider34 = StringBuilders.lazy(this, 34);
    }

    public final void injectBootReceiver(DeviceBootReceiver receiver) {
        // Each get result is cast to the field's type; a holder bound to the wrong index fails
        // with ClassCastException.
        receiver.automationDao = (AutomationExecutorContract) this.preferencesProvider.get();
        receiver.workScheduler = (Rescheduler) this.repositoryProvider.get();
        // A new TaskRunner2 is built on every injection rather than taken from a holder.
        receiver.settingsRepository = this.createLauncher();
        receiver.scriptDao = (ChainRepositoryContract) this.deviceProvider.get();
        receiver.settingsStore = (SettingsStore) this.storageProvider.get();
    }

    public final TaskRunner2 createLauncher() {
        // host.context must be a Context; a null package name throws NullPointerException here,
        // before any provider is read.
        return new TaskRunner2(Objects.requireNonNull(((Context) this.host.context).getPackageName()), (Clock) this.provider22.get(), (ScriptStore) this.provider23.get(), (ScheduleStore) this.provider24.get(), (PowerController) this.provider6.get());
    }
}
