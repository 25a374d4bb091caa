/*
 * Continuation for FallbackAction.perform. invokeSuspend stores the resumed value, sets the top
 * bit of label and re-enters perform with null for both leading arguments.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public AppComponent component;
    public Object result;
    public int label;
    /**
     * Fixed at construction. context and component are public and are written by no code here.
     */
    public final FallbackAction owner;

    public ContextContinuation(FallbackAction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Returns what owner.perform returns: its value, or COROUTINE_SUSPENDED when it suspends.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.perform(null, null, this);
    }
}
