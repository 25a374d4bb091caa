/*
 * Base for an input that is registered with a DispatcherEntry and can detach itself from it.
 * Removal unregisters the input unless a removal is already pending. If the input is the
 * dispatcher's current one at index -1, removal also clears that state and hands a NONE input
 * state onward. cancel only removes, and onRemovalChanged is an empty hook.
 */
package unnamed;

public abstract class DispatchedInput {
    public DispatcherEntry dispatcher;
    public boolean pendingRemoval;

    public void cancel() {
        removeFromDispatcher();
    }

    public final void removeFromDispatcher() {
        DispatcherEntry dispatcherValue = dispatcher;
        if (dispatcherValue == null) {
            // If fail returns, the method stops without changing any state.
            CoroutineGuard.fail("This input is not added to any dispatcher.");
            return;
        }
        // When pendingRemoval is already set, unregister is skipped. The flag is reset at the end
        // in either case.
        if (!pendingRemoval) {
            dispatcherValue.unregister(this, null);
        }
        DispatchState dispatchState = (DispatchState) dispatcherValue.state;
        Host rootHost = (Host) dispatcherValue.host;
        // Only the current input at index -1 leads to the reset below.
        boolean isCurrentInput = equals(dispatchState.currentInput) && -1 == dispatchState.currentIndex;
        if (isCurrentInput) {
            ScheduledTask task = dispatchState.pendingTask;
            if (task == null) {
                // createTask(-1) may give null; in that case the host runner's action runs
                // instead.
                task = dispatchState.createTask(-1);
            }
            // The dispatch state is cleared before the task is dispatched or the action runs.
            dispatchState.pendingTask = null;
            dispatchState.currentIndex = 0;
            dispatchState.currentInput = null;
            InputState noInput = InputState.NONE;
            if (task == null) {
                ((TaskRunner) rootHost.runner).action.run();
            } else {
                task.state = noInput;
                task.dispatch();
            }
            dispatchState.scheduler.update(null, noInput);
        }
        pendingRemoval = false;
    }

    public void onRemovalChanged(boolean wasPending) {
    }
}
