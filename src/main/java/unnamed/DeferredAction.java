/*
 * An action that becomes ready once any change event arrives, and that resolves requests by
 * running a ResolveCoroutine. tryResolve reads the ready flag together with the inherited r flag.
 */
package unnamed;

public final class DeferredAction extends ActionBase implements Resolvable, ActionListener {

    public boolean ready;

    /**
     * Returns null unless r and ready are both set, the request's W0() has r set, and the provider
     * yields a non-null RectF2. In that case the rectangle is passed through its j method.
     */
    public static final RectF2 tryResolve(DeferredAction action, Request request, Provider defaultValue) {
        if (action.r && action.ready) {
            Request root = Integers.b0(action);
            Request from = request;
            Request shouldResolve = from.W0().r ? from : null;
            if (shouldResolve != null) {
                RectF2 rect = (RectF2) defaultValue.a();
                return rect != null ? rect.j(root.L(shouldResolve, false).e()) : null;
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean shouldF3WaitForTimerThreadCleanup() {
        return false;
    }

    @Override
    public final void onChanged(ChangeEvent event) {
        this.ready = true;
    }

    public ActionState state;

    @Override
    public final Object resolve(Request request, Provider provider, AbstractContinuation continuation) {
        ResolveLambda resolveLambda = new ResolveLambda(this, request, provider, 1);
        Object result = ScopeRunner.q(new ResolveCoroutine(this, request, provider, resolveLambda, null), continuation);
        // A suspended run hands back the suspension marker so that the caller suspends too. A
        // completed run always yields UNIT, whatever the coroutine produced.
        if (result == CoroutineSuspended.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }
}
