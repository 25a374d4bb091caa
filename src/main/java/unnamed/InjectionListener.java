/*
 * Injects an activity's dependencies once its context is available, choosing the activity class
 * and injector interface by kind. Any kind other than 1, 2 or 3 is treated as AdbTriggerActivity.
 * Each branch tests and sets the activity's injected flag before calling its generated component,
 * so a later context callback, or anything else that set the flag, does not inject again.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.github.solrora.termuxrunner.ui.MainActivity;
import io.github.solrora.termuxrunner.ui.features.adbtrigger.AdbTriggerActivity;
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;
import io.github.solrora.termuxrunner.ui.features.widget.WidgetConfigurationActivity;

/**
 * Hilt's inject-on-context listener of the activities; kind 0 is AdbTriggerActivity, 1 ScriptRunnerActivity,
 * 2 WidgetConfigurationActivity, 3 MainActivity.
 */
public final class InjectionListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public InjectionListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind == 1) {
            ScriptRunnerActivity runnerActivity = (ScriptRunnerActivity) activity;
            // The flag is set before injecting, so a callback that comes back during injection
            // finds it set and skips.
            if (!runnerActivity.injected) {
                runnerActivity.injected = true;
                ((ScriptRunnerActivityInjector) runnerActivity.generatedComponent()).injectScriptRunnerActivity(runnerActivity);
            }
            return;
        }
        if (kind == 2) {
            WidgetConfigurationActivity widgetActivity = (WidgetConfigurationActivity) activity;
            if (!widgetActivity.injected) {
                widgetActivity.injected = true;
                ((WidgetConfigurationActivityInjector) widgetActivity.generatedComponent()).injectWidgetConfigurationActivity(widgetActivity);
            }
            return;
        }
        if (kind == 3) {
            MainActivity mainActivity = (MainActivity) activity;
            if (!mainActivity.injected) {
                mainActivity.injected = true;
                ((MainActivityInjector) mainActivity.generatedComponent()).injectMainActivity(mainActivity);
            }
            return;
        }
        // This fallthrough casts without checking kind, so a kind that does not match its activity
        // fails here with ClassCastException.
        AdbTriggerActivity adbTriggerActivity = (AdbTriggerActivity) activity;
        if (!adbTriggerActivity.injected) {
            adbTriggerActivity.injected = true;
            ((AdbTriggerActivityInjector) adbTriggerActivity.generatedComponent()).injectAdbTriggerActivity(adbTriggerActivity);
        }
    }
}
