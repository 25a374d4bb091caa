/*
 * Emits each signal by running a scoped suspend block that gets this collector, and through it the
 * scope, listener and lock.
 */
package unnamed;

public final class SignalCollector
implements SuspendEmitter {
    public final TaskScope scope;
    public final SignalListener listener;
    public final SuspendLock mutex;

    public SignalCollector(TaskScope scope) {
        this.scope = scope;
        this.listener = new SignalListener(this);
        this.mutex = new SuspendLock();
    }

    @Override
    public final Object emit(Signal signal, EmitContinuation continuation) {
        Object result = ScopeBuilders.runScoped(new SuspendBlock(this, signal, null, 15), continuation);
        // The suspended marker is passed back as is so the caller suspends; any other result
        // becomes unit.
        return result == CoroutineSuspended.COROUTINE_SUSPENDED ? result : UnitValue.UNIT;
    }
}
