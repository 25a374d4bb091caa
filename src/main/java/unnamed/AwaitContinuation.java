/*
 * A continuation that explains why its parent was cancelled by first reporting the awaited job's
 * own failure: a non-null cause from a CompletedState, or the stored throwable of a Failure.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase {
    public final CancellableJob job;

    public AwaitContinuation(ContinuationParent continuation, CancellableJob job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable getJobCancellationException(CancellableJob parent) {
        Object state = this.job.W();
        if (state instanceof CompletedState) {
            Throwable cause = ((CompletedState) state).c();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof Failure) {
            return ((Failure) state).a;
        }
        // The parent's w() result is used only when the job's state carries neither kind of cause.
        return parent.w();
    }
}
