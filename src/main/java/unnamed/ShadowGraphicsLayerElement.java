/*
 * Describes a shadow by elevation, shape, clip flag and two packed colors, and turns it into a
 * layer node. create and update both wrap this element in a new KindLambda of kind 16 as the
 * node's layer block; update swaps the block in and, when the node is attached, pushes it to the
 * coordinator. equals and hashCode cover all five fields, so an unchanged element compares equal.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierNodeBase {

    public final float elevation;
    public final OutlineShape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, OutlineShape shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof ShadowGraphicsLayerElement)
                ? false
                : FloatUtils.isEqual(this.elevation, ((ShadowGraphicsLayerElement)other).elevation)
                    && this.shape.equals(((ShadowGraphicsLayerElement)other).shape)
                    && this.clip == ((ShadowGraphicsLayerElement)other).clip
                    && PackedLongs.isEqual(this.ambientColor, ((ShadowGraphicsLayerElement)other).ambientColor)
                    && PackedLongs.isEqual(this.spotColor, ((ShadowGraphicsLayerElement)other).spotColor);
        }
    }

    @Override
    public final ElementNode create() {
        return new LayerBlockNode(new KindLambda(16, this));
    }

    @Override
    public final void update(ElementNode node) {
        LayerBlockNode layerNode = (LayerBlockNode)node;
        KindLambda layerBlock = new KindLambda(16, this);
        // The block is stored before the attach check, so a detached node still keeps the latest
        // element.
        layerNode.layerBlock = layerBlock;
        // the coordinator only exists while the node is attached
        if (layerNode.node.attached) {
            // A null coordinator leaves the new block stored but not pushed.
            LayerCoordinator coordinator = Integers.requireCoordinator(layerNode, 2).coordinator;
            if (coordinator != null) {
                coordinator.updateLayerBlock(layerBlock, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order with a 31 multiplier, spotColor last with no final
        // multiply.
        int result = Float.hashCode(this.elevation) * 31;
        int combined = HashHelpers.combineBoolean((this.shape.hashCode() + result) * 31, 31, this.clip);
        int sentinel = ColorValue.sentinel;
        combined = HashHelpers.combineLong(this.ambientColor, combined, 31);
        return Long.hashCode(this.spotColor) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        builder.append((Object) FloatUtils.asText(this.elevation));
        builder.append(", shape=");
        builder.append(this.shape);
        builder.append(", clip=");
        builder.append(this.clip);
        builder.append(", ambientColor=");
        // The next label is handed to appendColor along with the builder, and the spot color text
        // follows.
        HashHelpers.appendColor(this.ambientColor, builder, ", spotColor=");
        return builder.append((Object) ColorValue.asText(this.spotColor)).append(')').toString();
    }
}
