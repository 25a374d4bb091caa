/*
 * Static wrappers over three View methods: dispatching window insets, and reading or writing the
 * state description.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsCompat {
    public static WindowInsets applyWindowInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    /**
     * View has getStateDescription and setStateDescription only from API level 30, so callers need
     * that level.
     */
    public static CharSequence getViewStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setViewStateDescription(View view, CharSequence charSequence) {
        view.setStateDescription(charSequence);
    }
}
