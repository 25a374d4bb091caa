/*
 * Stores the value it is resumed with, marks its label, then passes itself back to its owner's
 * resume method with a null first argument.
 */
package unnamed;

public final class SuspendContinuation extends AbstractContinuation {
    public final ContinuationOwner owner;
    public Object result;
    public int label;

    public SuspendContinuation(ContinuationOwner owner, ContinuationParent continuationParent) {
        super(continuationParent);
        this.owner = owner;
    }

    @Override // unnamed.AbstractContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit of the label
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
