/*
 * Switches light status and navigation bar appearance for a window by writing the
 * WindowInsetsController appearance bits and, when a window is held, the older decor-view system
 * UI visibility flags. Each public setter passes a pair of constants to one shared method.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class InsetsControllerImpl extends EditorActions {

    public final WindowInsetsController insetsController;
    public final Window window;

    public InsetsControllerImpl(Window window) {
        super();
        // The controller is fetched once at construction and reused for every later call.
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public void setLightNavigationBars(boolean isLight) {
        // The first argument is the decor-view flag and the second the controller appearance bit.
        this.applyAppearance(16, 16, isLight);
    }

    @Override
    public void setLightStatusBars(boolean isLight) {
        this.applyAppearance(8192, 8, isLight);
    }

    // the insets controller appearance is always set; with a window the legacy system UI flags too
    public final void applyAppearance(int legacyFlag, int appearance, boolean value) {
        // Setting ORs the flag into the current visibility and clearing masks it out, so other
        // flags stay as they were; e.g. visibility 0x2010 cleared of 0x10 leaves 0x2000.
        if (this.window != null) {
            if (value) {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | legacyFlag);
            } else {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~legacyFlag);
            }
        }
        // Passing appearance as both value and mask sets only that bit.
        if (value) {
            this.insetsController.setSystemBarsAppearance(appearance, appearance);
        } else {
            AppearanceHelpers.clearAppearance(this.insetsController, appearance);
        }
    }
}
