/*
 * Hilt activity-retained component for one AppComponent. It keeps a memoized retained lifecycle
 * and hands out builders that create activity components tied both to the app component and to
 * this retained component.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ScopedRegistry implements ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final AppComponent owner;
    public final Provider lifecycleProvider;
    /**
     * self lets the anonymous builder pass this component on, because this inside the builder
     * refers to the builder.
     */
    public final ScopedRegistry self = this;

    public ScopedRegistry(AppComponent component) {
        owner = component;
        // Each retained component gets its own lifecycle.
        lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // DoubleCheck returns the same lifecycle object on every call for this component.
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /** The builder of the component of one activity of this retained scope. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, so the component that gets built does not depend on
                // which activity was passed.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build call creates a new component that shares the same owner and the same
                // retained scope.
                return new ActivityComponentImpl(owner, self);
            }
        };
    }
}
