/*
 * Holds the settings of an outline node and creates or updates one from them. create copies every
 * field into a new OutlineNode built with the shared defaultFactory; update copies shape, layer
 * and enabled only when changed and records whether any did, always copies brushes and
 * transparency, then calls refresh with that result. equals compares all eight fields and needs
 * the exact same class; hashCode folds the same fields with a 31 multiplier and tolerates null
 * only in border.
 */
package unnamed;

public final class ShadowOutlineElement extends ModifierNodeBase {
    /**
     * One StaticLambda shared by every instance and handed to each node at create and refresh.
     */
    public static final StaticLambda defaultFactory = new StaticLambda(3);
    public final ShapeState shape;
    public final LayerKind layer;
    public final boolean clip;
    public final InteractionHandle border;
    public final boolean transparent;
    public final ComposableFunction3 startBrush;
    public final ComposableFunction3 endBrush;
    public final boolean enabled;

    /**
     * BrushCallback must be a ComposableFunction3, since the start brush is stored in a field of
     * that type.
     */
    public ShadowOutlineElement(ShapeState shape, LayerKind layer, boolean clip, InteractionHandle border, boolean transparent, BrushCallback startBrush, ComposableFunction3 endBrush, boolean enabled) {
        this.shape = shape;
        this.layer = layer;
        this.clip = clip;
        this.border = border;
        this.transparent = transparent;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            Class otherClass = other.getClass();
            // Exact class match, not instanceof, so only another ShadowOutlineElement can be
            // equal.
            if (ShadowOutlineElement.class != otherClass) {
                return false;
            } else if (!Equality.areEqual(this.shape, ((ShadowOutlineElement)other).shape)) {
                return false;
            } else if (this.layer != ((ShadowOutlineElement)other).layer) {
                return false;
            } else if (this.clip != ((ShadowOutlineElement)other).clip) {
                return false;
            } else if (!Equality.areEqual(this.border, ((ShadowOutlineElement)other).border)) {
                return false;
            } else if (this.transparent != ((ShadowOutlineElement)other).transparent) {
                return false;
            } else if (!Equality.areEqual(this.startBrush, ((ShadowOutlineElement)other).startBrush)) {
                return false;
            } else if (!Equality.areEqual(this.endBrush, ((ShadowOutlineElement)other).endBrush)) {
                return false;
            } else {
                return this.enabled == ((ShadowOutlineElement)other).enabled;
            }
        }
    }

    @Override
    public final ElementNode create() {
        StaticLambda factory = defaultFactory;
        boolean clip = this.clip;
        InteractionHandle border = this.border;
        LayerKind layer = this.layer;
        // clip, border and layer go through the constructor; the other fields, and layer again,
        // are set directly afterwards.
        OutlineNode node = new OutlineNode(factory, clip, border, layer);
        node.shape = this.shape;
        node.layer = this.layer;
        node.transparent = this.transparent;
        node.startBrush = this.startBrush;
        node.endBrush = this.endBrush;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        OutlineNode outlineNode = (OutlineNode)node;
        // invalidate turns true only for a shape, layer or enabled change; e.g. changing just
        // transparent or a brush leaves it false.
        boolean invalidate = false;
        if (!Equality.areEqual(outlineNode.shape, this.shape)) {
            outlineNode.shape = this.shape;
            invalidate = true;
        }

        if (outlineNode.layer != this.layer) {
            outlineNode.layer = this.layer;
            invalidate = true;
        }

        if (outlineNode.enabled != this.enabled) {
            outlineNode.enabled = this.enabled;
            invalidate = true;
        }

        // Brushes and transparency are copied unconditionally and never set invalidate on their
        // own.
        outlineNode.startBrush = this.startBrush;
        outlineNode.endBrush = this.endBrush;
        outlineNode.transparent = this.transparent;
        // refresh runs last, after every field above is written, and gets clip and border even
        // when they are unchanged.
        outlineNode.refresh(defaultFactory, this.clip, this.border, this.layer, invalidate);
    }

    @Override
    public final int hashCode() {
        int result = this.shape.hashCode() * 31;
        int combined = HashHelpers.combineBoolean((this.layer.hashCode() + result) * 31, 31, this.clip);
        InteractionHandle border = this.border;
        // A null border contributes 0; shape, layer and both brushes must be non-null or hashCode
        // throws.
        combined = HashHelpers.combineBoolean((combined + (border != null ? border.hashCode() : 0)) * 31, 31, this.transparent);
        int withStart = (this.startBrush.hashCode() + combined) * 31;
        int withEnd = (this.endBrush.hashCode() + withStart) * 31;
        return Boolean.hashCode(this.enabled) + withEnd;
    }
}
