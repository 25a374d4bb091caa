/*
 * Captures the full argument list of a call on a ValidationInfo so that the call can be repeated
 * through the two-argument Function2 interface. The constructor sets every field once and nothing
 * changes them afterwards. invoke takes the Composer from its first argument and replays all
 * stored values in their original order.
 */
package unnamed;

public final class ParameterizedInvoker implements Function2 {

    public final ValidationInfo owner;
    public final String label;
    public final Function2 iconFn;
    public final boolean enabled;
    public final boolean visible;
    public final ColorScheme colors;
    public final EventBus bus;
    public final boolean compact;

    public final Function2 leadingFn;

    public final Function2 trailingFn;
    public final Function2 contentFn;
    public final Function2 supportingFn;
    public final Function2 overlayFn;
    public final ShapeSpec shape;

    public final StyleSpec style;

    public final CompletionContinuation completion;

    /**
     * Stored unchanged; invoke passes it on with its lowest bit forced on.
     */
    public final int flags;

    public ParameterizedInvoker(ValidationInfo owner, String label, Function2 iconFn, boolean enabled, boolean visible, ColorScheme colors, EventBus bus, boolean compact, Function2 leadingFn, Function2 trailingFn, Function2 contentFn, Function2 supportingFn, Function2 overlayFn, ShapeSpec shape, StyleSpec style, CompletionContinuation completion, int flags) {
        this.owner = owner;
        this.label = label;
        this.iconFn = iconFn;
        this.enabled = enabled;
        this.visible = visible;
        this.colors = colors;
        this.bus = bus;
        this.compact = compact;
        this.leadingFn = leadingFn;
        this.trailingFn = trailingFn;
        this.contentFn = contentFn;
        this.supportingFn = supportingFn;
        this.overlayFn = overlayFn;
        this.shape = shape;
        this.style = style;
        this.completion = completion;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is cast to Integer only so that it is null-checked; its value plays
        // no part in the call.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flags are OR-ed with 1 before Integers.j0, so stored flags of 4 become 5 and stored
        // flags of 5 stay 5.
        this.owner.j(this.label, this.iconFn, this.enabled, this.visible, this.colors, this.bus, this.compact, this.leadingFn, this.trailingFn, this.contentFn, this.supportingFn, this.overlayFn, this.shape, this.style, this.completion, composer, Integers.j0(this.flags | 1));
        return UnitValue.UNIT;
    }
}
