/*
 * Continuation that, on resume, saves the result, sets the top bit of label and re-enters the
 * owner's execute with itself, returning whatever execute returns.
 */
package unnamed;

public final class SuspendResumeContinuation extends AbstractContinuation {
    public int state;
    public Object result;
    public int label;
    public final ResumableTask owner;

    public SuspendResumeContinuation(ResumableTask owner, AbstractContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
