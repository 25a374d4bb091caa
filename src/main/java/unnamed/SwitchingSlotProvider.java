/*
 * Builds a view model on request, chosen by slot number. get switches on id, takes each
 * constructor argument from one of the app component's providers and returns a new instance on
 * every call.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/** Hilt's SwitchingProvider of the view-model component: slot {@code id} builds view model #id. */
public final class SwitchingSlotProvider implements Provider {
    public final AppComponent component;
    public final NodeSlotHolder holder;
    public final int id;

    public SwitchingSlotProvider(AppComponent component, NodeSlotHolder holder, int id) {
        this.component = component;
        this.holder = holder;
        this.id = id;
    }

    @Override
    public Object get() {
        // Ids 0 to 4 give the main, script runner, widget, editor and history view models. An id
        // that does not match the slot wired for a view model yields a different class.
        switch (id) {
            case 0:
                return new MainViewModel((ChainRepositoryContract) component.scriptDaoProvider.get(), (AutomationScheduler) component.automationSchedulerProvider.get(), (AppSettingsStore) component.appSettingsProvider.get(), (CategoryRepository) component.categoryRepositoryProvider.get(), (ScheduleRepository) component.scheduleRepositoryProvider.get());
            case 1:
                // The runner gets the Application, cast from the context of the component's host
                // module, and a fresh launcher that the component builds.
                return new ScriptRunnerViewModel((Application) ApplicationContextModule_ProvideContextFactory.provideContext(component.host), component.createLauncher());
            case 2:
                return new WidgetViewModel((ChainRepositoryContract) component.scriptDaoProvider.get());
            case 3:
                return new EditorViewModel((ChainRepositoryContract) component.scriptDaoProvider.get(), (DatabaseSyncer) component.databaseSyncerProvider.get(), (PresetRepository) component.presetRepositoryProvider.get(), (CategoryRepository) component.categoryRepositoryProvider.get());
            case 4:
                return new HistoryViewModel((ExecutionRepository) component.executionRepositoryProvider.get());
            default:
                // Any id outside 0 to 4 fails with an AssertionError that carries the id.
                throw new AssertionError(id);
        }
    }
}
