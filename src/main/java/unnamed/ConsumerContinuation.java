/*
 * Keeps the resume point for the owner's suspending execute call: invokeSuspend stores the
 * incoming result in field, flags state, then calls execute again with this same continuation.
 */
package unnamed;

public final class ConsumerContinuation
extends AbstractContinuation {
    public Object field;
    public final ContinuationOwner owner;
    public int state;

    public ConsumerContinuation(ContinuationOwner owner, ContinuationParent completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.field = result;
        // the sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
