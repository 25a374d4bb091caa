/*
 * Supplies a Compose content lambda for an activity: invoke gets the activity's view model and
 * passes it, with the given composer, to that activity's screen. Only kind 26 selects the runner
 * screen, and every other kind goes to MainActivity's screen, so the activity must match its kind
 * or the cast fails.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.github.solrora.termuxrunner.ui.MainActivity;
import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An activity's content: kind 8 MainActivity's main screen, kind 26 ScriptRunnerActivity's run screen. */
public final class MainContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object activity;

    public MainContent(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        if (kind == 26) {
            RunnerScreenKt.RunnerScreen(((ScriptRunnerActivity) activity).getViewModel(), composer, 0);
        } else {
            MainScreenKt.MainScreen(((MainActivity) activity).getViewModel(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
