package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public AppComponent helper;
    public Object result;
    public int label;
    public final FallbackAction owner;

    public ContextContinuation(FallbackAction owner, Continuation continuation) {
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
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
