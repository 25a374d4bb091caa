/*
 * Continuation that stores the resumed value, sets the sign bit of `resumeState`, and calls
 * `handler.invoke` again, passing itself so the handler can read both values.
 */
package unnamed;

public final class SuspendTargetContinuation extends AbstractContinuation {
    public Object result;
    public int resumeState;
    public final SuspendTarget handler;

    public SuspendTargetContinuation(SuspendTarget suspendTarget, AbstractContinuation abstractContinuation) {
        super(abstractContinuation);
        this.handler = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}
