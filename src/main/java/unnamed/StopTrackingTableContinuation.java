/*
 * Continuation that resumes delegate.process. invokeSuspend records the result and sets the sign
 * bit of flags, then calls process again with itself. The public fields give process somewhere to
 * keep its values between those calls.
 */
package unnamed;

public final class StopTrackingTableContinuation extends AbstractContinuation {
    public ParserState owner;
    public String key;
    public String[] keys;
    public int index;
    public int count;
    public Object result;
    public int flags;
    public final ContinuationFactory delegate;

    public StopTrackingTableContinuation(ContinuationFactory function, AbstractContinuation continuation) {
        super(continuation);
        delegate = function;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        result = $result;
        flags |= Integer.MIN_VALUE;
        return delegate.process(null, 0, this);
    }
}
