/*
 * Resumption state for ForwardingCollector.emit: it stores the resumed result, marks the label as
 * resumed and calls emit again with itself, so the suspended call continues from its label.
 */
package unnamed;

public final class ForwardingEmitContinuation extends AbstractContinuation {
    public Object result;
    public int label;
    public final ForwardingCollector this$0;

    public ForwardingEmitContinuation(ForwardingCollector collector, ContinuationParent continuationParent) {
        super(continuationParent);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
