/*
 * Continuation for ContinuationOwner.execute. invokeSuspend stores the resumed value, sets the top
 * bit of label and calls execute with null and this object.
 */
package unnamed;

public final class SuspendContinuation3 extends AbstractContinuation {
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public SuspendContinuation3(ContinuationOwner owner, ContinuationParent parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.execute(null, this);
    }
}
