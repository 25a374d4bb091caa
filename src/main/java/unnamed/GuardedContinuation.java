/*
 * Resumption frame for a suspending guard.execute call: invokeSuspend records the resumed value
 * and calls execute again with this frame.
 */
package unnamed;

public final class GuardedContinuation extends AbstractContinuation {
    public final SuspendingGuard guard;
    public Object result;
    public int label;

    public GuardedContinuation(SuspendingGuard guard, ContinuationParent parent) {
        super(parent);
        this.guard = guard;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resumption.
        return this.guard.execute(null, this);
    }
}
