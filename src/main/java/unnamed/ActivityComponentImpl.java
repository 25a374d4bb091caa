package unnamed;

import android.app.Activity;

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

import java.util.Collections;

/**
 * Hilt's component of one activity (ActivityCImpl), built by the activity's retained component
 * and reached from the activity's component manager.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, AdbTriggerActivityInjector, MainActivityInjector {
    public final AppComponent component;
    public final ScopedRegistry retainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent component, ScopedRegistry retainedComponent, Activity activity) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public void injectAdbTriggerActivity(AdbTriggerActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    /** The Hilt view models, and the builder of the component that creates them (ViewModelCBuilder). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.singletonMap(MainViewModel.class, Boolean.TRUE), new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new NodeSlotHolder(component, retainedComponent, savedStateHandle);
            }
        });
    }
}
