/*
 * Ends MainActivity's splash screen once it is allowed to exit. It plays no exit animation and
 * removes the splash view at once through the provider it is handed.
 */
package unnamed;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;

import io.github.solrora.termuxrunner.ui.MainActivity;

/** Takes MainActivity's splash screen away once it may go. */
public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final MainActivity activity;

    public SplashExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenViewProvider provider) {
        provider.remove();
    }
}
