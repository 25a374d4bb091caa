/*
 * Renders the toggle content with the stored enabled flag when the composer says this group must
 * run, and otherwise skips the group.
 */
package unnamed;

public final class ComposeLambda implements ek1 {
    public final boolean enabled;

    public ComposeLambda(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        ComposeContext context = (ComposeContext) obj;
        int flags = ((Number) obj2).intValue();
        // Two low flag bits equal to 2 mean nothing changed. Example: flags 2 gives false, while
        // flags 3 or 0 gives true.
        boolean changed = (flags & 3) != 2;
        int forceBit = flags & 1;
        ContinuationState state = (ContinuationState) context;
        if (state.shouldRun(forceBit, changed)) {
            ToggleContent.INSTANCE.render(this.enabled, null, state, 3072);
        } else {
            state.skipGroup();
        }
        return UnitValue.UNIT;
    }
}
