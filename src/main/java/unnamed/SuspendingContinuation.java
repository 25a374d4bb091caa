/*
 * Continuation that, when resumed, stores the result and calls delegate.execute again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends AbstractContinuation {
    public ContinuationFrame continuation;
    public Object resultValue;
    public int labelState;
    public final ContinuationDelegate delegate;

    public SuspendingContinuation(ContinuationDelegate delegate, AbstractContinuation caller) {
        super(caller);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of labelState and keeps the lower bits, as a marker that execute can
        // read from this object.
        this.labelState |= Integer.MIN_VALUE;
        return delegate.execute(null, this);
    }
}
