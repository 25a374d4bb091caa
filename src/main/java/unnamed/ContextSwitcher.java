/*
 * A continuation that swaps thread-local context values around resumption, keeping a per-thread
 * pair of context and previous value so they can be put back.
 */
package unnamed;

public final class ContextSwitcher extends ScopedContinuation {
    public final ThreadLocal threadLocal = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ContextSwitcher(ContinuationParent continuation, ExecutionContext context) {
        // Adds ContextMarker.INSTANCE when it is absent, so the superclass always gets a context
        // carrying the marker.
        super(continuation, context.get(ContextMarker.INSTANCE) == null ? context.plus(ContextMarker.INSTANCE) : context);

        // Unless the parent context holds a MarkerElement under markerKey, the current thread
        // values are captured by an update and an immediate restore, and the pair is saved.
        if (!(continuation.getContext().get(ValidationInfo.markerKey) instanceof MarkerElement)) {
            Object oldValue = ThreadContexts.update(context, null);
            ThreadContexts.restore(context, oldValue);
            saveThreadContext(context, oldValue);
        }
    }

    @Override
    public final void afterResume(Object state) {
        // Any saved pair is restored before the parent resumes.
        restoreThreadContext();

        Object result = Integers.toResult(state);
        ContinuationParent uCont = this.continuation;
        ExecutionContext context = uCont.getContext();
        Object oldValue = ThreadContexts.update(context, null);
        ContextSwitcher undispatchedCompletion = oldValue != ThreadContexts.NO_ELEMENTS ? SharedHelpers.undispatchedCompletion(uCont, context, oldValue) : null;
        try {
            uCont.resumeWith(result);
        } finally {
            // Restores unless an undispatched completion found for this context reports through
            // shouldRestore that its saved pair was already cleared.
            if (undispatchedCompletion == null || undispatchedCompletion.shouldRestore()) {
                ThreadContexts.restore(context, oldValue);
            }
        }
    }

    @Override
    public final void clearThreadContext() {
        restoreThreadContext();
    }

    public final boolean shouldRestore() {
        // The result is false only when a save was made and this thread's entry is already empty;
        // the entry is cleared either way.
        boolean shouldRestore = threadLocalIsSet && threadLocal.get() == null;
        threadLocal.remove();
        return !shouldRestore;
    }

    public final void restoreThreadContext() {
        if (threadLocalIsSet) {
            ObjectPair countPair = (ObjectPair) threadLocal.get();

            if (countPair != null) {
                ThreadContexts.restore((ExecutionContext) countPair.first, countPair.second);
            }

            threadLocal.remove();
        }
    }

    // Remembers the context and its previous value so they can be restored later
    public final void saveThreadContext(ExecutionContext context, Object oldValue) {
        threadLocalIsSet = true;
        threadLocal.set(new ObjectPair(context, oldValue));
    }
}
