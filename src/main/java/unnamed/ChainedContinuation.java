/*
 * Keeps the suspended state of PresetRepository.saveVersion between suspension points. The int,
 * list and string slots hold its locals, and invokeSuspend re-enters saveVersion with this object
 * so that it resumes at label.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainedContinuation extends ContinuationImpl {
    public int I$0;
    public List L$0;
    public List L$1;
    public String L$2;
    public Object result;
    public int label;
    public final PresetRepository this$0;

    public ChainedContinuation(PresetRepository runner, ContinuationImpl parent) {
        super(parent);
        this.this$0 = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed.
        this.label |= 0x80000000;
        return this.this$0.saveVersion(0, null, null, null, this);
    }
}
