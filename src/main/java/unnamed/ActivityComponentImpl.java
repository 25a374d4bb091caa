package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.github.solrora.termuxrunner.ui.features.adbtrigger.AdbTriggerActivity;

/**
 * Hilt's component of one activity (ActivityCImpl), built by the activity's retained component
 * and reached from the activity's component manager.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, AdbTriggerActivityInjector {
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
}
