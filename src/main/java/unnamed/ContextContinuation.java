package unnamed;

import android.content.Context;

public final class ContextContinuation extends AbstractContinuation {
    public Context context;
    public AppComponent helper;
    public Object result;
    public int label;
    public final FallbackAction owner;

    public ContextContinuation(FallbackAction owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Always returns COROUTINE_SUSPENDED. The value from owner.perform is dropped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        owner.perform(null, null, this);
        return CoroutineSuspended.COROUTINE_SUSPENDED;
    }
}
