/*
 * Resumption holder for ValueSource.collect: s keeps the result, sets label's top bit, and calls
 * collect again with null and itself.
 */
package unnamed;

public final class SuspendCollectContinuation extends ym0 {
    public Object result;
    public int label;
    public final ValueSource owner;

    public SuspendCollectContinuation(ValueSource owner, ym0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
