package unnamed;

import androidx.activity.result.ActivityResultCallback;

import io.github.solrora.termuxrunner.ui.features.runner.ScriptRunnerActivity;

/** Hands the answer to ScriptRunnerActivity's RUN_COMMAND permission request to its view model. */
public final class RunnerResultCallback implements ActivityResultCallback<Boolean> {
    public final ScriptRunnerActivity activity;

    public RunnerResultCallback(ScriptRunnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        activity.getViewModel().onPermissionResult(granted);
    }
}
