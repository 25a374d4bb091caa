/*
 * Builds the per-activity part of the dependency graph from the application component and the
 * retained component it is given, and keeps both for the view-model components it creates. The
 * four activity inject methods set nothing and return at once. getHiltInternalFactoryFactory pairs
 * the set of Hilt view-model classes with a builder. That builder's build hands both stored
 * components and the recorded SavedStateHandle to a new NodeSlotHolder.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import io.github.solrora.termuxrunner.ui.MainActivity;
import io.github.solrora.termuxrunner.ui.features.adbtrigger.AdbTriggerActivity;
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Hilt's component of one activity (ActivityCImpl), built by the activity's retained component
 * and reached from the activity's component manager.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, AdbTriggerActivityInjector, MainActivityInjector, ScriptRunnerActivityInjector, WidgetConfigurationActivityInjector {
    /**
     * Passed on to every NodeSlotHolder that the view-model builder below creates.
     */
    public final AppComponent component;
    public final ScopedRegistry retainedComponent;

    public ActivityComponentImpl(AppComponent component, ScopedRegistry retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Does nothing, so no field of the activity is set here.
     */
    @Override
    public void injectAdbTriggerActivity(AdbTriggerActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectScriptRunnerActivity(ScriptRunnerActivity activity) {
    }

    @Override
    public void injectWidgetConfigurationActivity(WidgetConfigurationActivity activity) {
    }

    /** The Hilt view models, and the builder of the component that creates them (ViewModelCBuilder). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The keys are the view-model classes that this factory lets Hilt create, five in all.
        // Each Boolean value is TRUE and serves only as a marker.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(MainViewModel.class, Boolean.TRUE);
        keys.put(ScriptRunnerViewModel.class, Boolean.TRUE);
        keys.put(WidgetViewModel.class, Boolean.TRUE);
        keys.put(EditorViewModel.class, Boolean.TRUE);
        keys.put(HistoryViewModel.class, Boolean.TRUE);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelComponentBuilder() {
            // Recorded by savedStateHandle and read in build, so the caller must set it before
            // calling build or the holder gets null.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is accepted to satisfy the builder interface, but it is not stored
                // and build does not use it.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build creates a new holder, so each view model gets its own component tied
                // to its own SavedStateHandle.
                return new NodeSlotHolder(component, retainedComponent, savedStateHandle);
            }
        });
    }
}
