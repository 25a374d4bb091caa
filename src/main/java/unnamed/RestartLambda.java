/*
 * Holds every argument of one of three composable calls so the call can run again later: invoke
 * casts the stored fields back to the types that call needs and passes them with the given
 * composer. The first constructor always sets kind 0; the second takes kind from its caller.
 * Fields are shared slots holding different types per kind, so a kind that doesn't match the
 * stored values makes the casts throw ClassCastException.
 */
package unnamed;

public final class RestartLambda implements PairFunction {

    /**
     * 0 selects PrimaryComposables.render, 1 renderFirst, and any other value renderSecond.
     */
    public final int kind;
    public final Object arg0;
    public final ElementChain arg1;
    public final boolean flag;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final StyleSpec arg6;
    public final FunctionType arg7;
    /**
     * Stored changed mask; invoke ORs in 1 before passing it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of every call.
     */
    public final int changedBits;

    public RestartLambda(PersistedAttributeOption content, ElementChain element, boolean flag, DispatcherHolder holder, SlotConfig config, SlotOptions options, SlotDefaults defaults, StyleSpec style, ComposableFunction3 callback, int changed, int changedBits) {
        this.kind = 0;
        this.arg0 = content;
        this.arg1 = element;
        this.flag = flag;
        this.arg2 = holder;
        this.arg3 = config;
        this.arg4 = options;
        this.arg5 = defaults;
        this.arg6 = style;
        this.arg7 = callback;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    /**
     * The drag state goes to arg0, and the arrangement and alignment, typed as Object here, go to
     * arg2 and arg3, so the leading or trailing cast happens only in invoke.
     */
    public RestartLambda(ElementChain element, DragState state, StyleSpec style, Object second, Object third, InsetsSpec insets, boolean flag, ContentSpec content, ValueFunction callback, int changed, int changedBits, int kind) {
        this.arg1 = element;
        this.arg0 = state;
        this.arg6 = style;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = insets;
        this.flag = flag;
        this.arg5 = content;
        this.arg7 = callback;
        this.changed = changed;
        this.changedBits = changedBits;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Each branch rebuilds the argument list in the callee's order, which differs from the
        // field order: for kind 0 arg1 follows the content, for the others arg1 comes first.
        switch(this.kind) {
            case 0: {
                PersistedAttributeOption content = (PersistedAttributeOption)this.arg0;
                DispatcherHolder holder = (DispatcherHolder)this.arg2;
                SlotConfig config = (SlotConfig)this.arg3;
                SlotOptions options = (SlotOptions)this.arg4;
                SlotDefaults defaults = (SlotDefaults)this.arg5;
                ComposableFunction3 callback = (ComposableFunction3)this.arg7;
                ContinuationState state = (ContinuationState)composer;
                ((Integer)changedArg).getClass();
                // changedArg is only checked above to be a non-null Integer and is otherwise
                // unused; the flags come from the stored mask with bit 0 forced on, e.g. changed 6
                // becomes 7 before updateChangedFlags.
                int flags = Integers.updateChangedFlags(this.changed | 1);
                PrimaryComposables.render(content, this.arg1, this.flag, holder, config, options, defaults, this.arg6, callback, state, flags, this.changedBits);
                // Always UNIT, so callers get no result from the render.
                return UnitValue.UNIT;
            }
            case 1: {
                DragState dragState = (DragState) this.arg0;
                LeadingArrangement arrangement = (LeadingArrangement)this.arg2;
                LeadingAlignment alignment = (LeadingAlignment)this.arg3;
                InsetsSpec insets = (InsetsSpec)this.arg4;
                ContentSpec content = (ContentSpec)this.arg5;
                ValueFunction callback = (ValueFunction)this.arg7;
                ContinuationState state = (ContinuationState)composer;
                ((Integer)changedArg).getClass();
                int flags = Integers.updateChangedFlags(this.changed | 1);
                // Leading arrangement and alignment; the default branch differs only in these two
                // types and the callee.
                SecondaryComposables.renderFirst(this.arg1, dragState, this.arg6, arrangement, alignment, insets, this.flag, content, callback, state, flags, this.changedBits);
                return UnitValue.UNIT;
            }
            default: {
                DragState dragState = (DragState)this.arg0;
                TrailingArrangement arrangement = (TrailingArrangement)this.arg2;
                TrailingAlignment alignment = (TrailingAlignment)this.arg3;
                InsetsSpec insets = (InsetsSpec)this.arg4;
                ContentSpec content = (ContentSpec)this.arg5;
                ValueFunction callback = (ValueFunction)this.arg7;
                ContinuationState state = (ContinuationState)composer;
                ((Integer)changedArg).getClass();
                int flags = Integers.updateChangedFlags(this.changed | 1);
                // Trailing variant, reached for any kind other than 0 or 1.
                SecondaryComposables.renderSecond(this.arg1, dragState, this.arg6, arrangement, alignment, insets, this.flag, content, callback, state, flags, this.changedBits);
                return UnitValue.UNIT;
            }
        }
    }
}
