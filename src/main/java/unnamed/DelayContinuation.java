/*
 * Continuation for DelayOwner.delayFor. invokeSuspend stores the resumed value, sets label's top
 * bit and calls delayFor with 0L and this object.
 */
package unnamed;

public final class DelayContinuation extends AbstractContinuation {
    public long time;
    public Object result;
    public int label;
    public final DelayOwner owner;

    public DelayContinuation(DelayOwner owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.delayFor(0L, this);
    }
}
