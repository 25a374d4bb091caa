/*
 * Keeps MainActivity's splash screen up while its view model reports loading. The splash screen
 * library asks shouldKeepOnScreen before drawing and lets the splash go once it returns false.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;

import io.github.solrora.termuxrunner.ui.MainActivity;

/** Kind 1: MainActivity's splash screen stays while its view model loads. */
public final class SplashCondition implements SplashScreen.KeepOnScreenCondition {
    public final int kind;
    public final MainActivity activity;

    public SplashCondition(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return activity.getViewModel().isLoading().getValue();
    }
}
