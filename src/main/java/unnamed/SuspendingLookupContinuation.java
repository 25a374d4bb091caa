/*
 * Resumption frame for owner.process: invokeSuspend stores the resumed value and calls process
 * again with false and this frame. The drawResult and saved fields are not written in this class.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendingLookupContinuation extends AbstractContinuation {
    public final FlowCollector owner;
    public Object result;
    public int label;
    public DrawResult drawResult;
    public Serializable savedSerializable;
    public Object savedObject;
    public int savedIndex;
    public boolean savedFlag;

    public SuspendingLookupContinuation(FlowCollector owner, AbstractContinuation parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // False is passed as the first argument on every resumption.
        return this.owner.process(false, this);
    }
}
