/*
 * Continuation for host.c: each resumption records the result, sets the sign bit of label and
 * calls host.c again with null and this object.
 */
package unnamed;

public final class SuspendingDelegate extends AbstractContinuation {
    public final SuspendHost host;

    public Object result;

    public boolean started;

    public CompletionHandle flow;

    public int label;


    public SuspendingDelegate(SuspendHost host, AbstractContinuation parent) {
        super(parent);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.c(null, this);
    }
}
