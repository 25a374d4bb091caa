/*
 * Each instance pairs one activity with a selector. invoke reads the activity only when called, so
 * the factory, store or extras are fetched late rather than when the instance is built.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The producers of an activity's view-model lazy: 0 its factory, 1 its store, 2 its creation extras. */
public final class MainViewModelLambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public MainViewModelLambda(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 takes the default branch, so those values also return the
        // creation extras.
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
