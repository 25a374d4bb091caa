package unnamed;

import androidx.compose.runtime.Composer;

import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 26: the content of ScriptRunnerActivity, its run screen. */
public final class RunnerContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final ScriptRunnerActivity activity;

    public RunnerContent(int kind, ScriptRunnerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        RunnerScreenKt.RunnerScreen(activity.getViewModel(), composer, 0);
        return Unit.INSTANCE;
    }
}
