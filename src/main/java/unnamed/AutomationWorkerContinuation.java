/*
 * Continuation for AutomationWorker.executeAutomations. invokeSuspend stores the resumed value,
 * sets label's top bit and calls executeAutomations again with this object.
 */
package unnamed;

import io.github.solrora.termuxrunner.data.worker.AutomationWorker;

public final class AutomationWorkerContinuation extends AbstractContinuation {
    public int index;
    public AutomationEntity automation;
    public Long timestamp;
    public AutomationEntity nextAutomation;
    public Object result;
    public int label;
    public final AutomationWorker worker;

    public AutomationWorkerContinuation(AutomationWorker worker, AbstractContinuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing sets bit 31, so label turns negative while its low bits keep their earlier value.
        label |= 0x80000000;
        return worker.executeAutomations(this);
    }
}
