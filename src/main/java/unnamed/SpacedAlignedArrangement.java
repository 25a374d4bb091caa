/*
 * Computes element positions along one axis. placeElements lays the sizes out one after another
 * with a fixed pixel gap, clamped to the container. When an alignment is set and space is left
 * over, it then shifts every position together. Items run from the end only when reversed is set
 * and the direction is right-to-left; arrange always passes left-to-right.
 */
package unnamed;

/**
 * Arrangement that places elements with a fixed spacing and an optional alignment.
 */
public final class SpacedAlignedArrangement implements SpacingArrangement, PlacingArrangement {
    public final float spacing;
    public final boolean reversed;
    public final Preconditions2 alignment;
    /**
     * Always equal to spacing; getSpacing returns this copy.
     */
    public final float spacingValue;

    public SpacedAlignedArrangement(float spacing, boolean reversed, Preconditions2 alignment) {
        this.spacing = spacing;
        this.reversed = reversed;
        this.alignment = alignment;
        this.spacingValue = spacing;
    }

    @Override
    public final float getSpacing() {
        return this.spacingValue;
    }

    @Override
    public final void arrange(LayoutDirectionHolder density, int containerSize, int[] sizes, int[] positions) {
        this.placeElements(density, containerSize, sizes, LayoutDirection.Ltr, positions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpacedAlignedArrangement)) return false;
        SpacedAlignedArrangement that = (SpacedAlignedArrangement) other;
        if (!FloatUtils.equal(this.spacing, that.spacing)) return false;
        if (this.reversed != that.reversed) return false;
        return CollectionUtils.equal(this.alignment, that.alignment);
    }

    @Override
    public final void placeElements(LayoutDirectionHolder density, int containerSize, int[] sizes, LayoutDirection layoutDirection, int[] out) {
        // Empty sizes leave out untouched; otherwise out must hold at least sizes.length entries,
        // and the alignment shift below adjusts every slot of out.
        if (sizes.length == 0) return;

        int spacingPx = density.toPx(this.spacing);

        final boolean isReversed = this.reversed && (layoutDirection == LayoutDirection.Rtl);
        int mainAxisFreeSpace;

        if (isReversed) {
            int remaining = containerSize;
            int lastSpace = 0;
            for (int index = 0, size = sizes.length; index < size; index++) {
                // Places items from the container end: with container 100, sizes [30, 30] and a 10
                // px gap, positions are 70 then 30, and free space ends as 20 + 10 = 30.
                int position = Math.max(0, remaining - sizes[index]);
                out[index] = position;
                lastSpace = Math.min(spacingPx, position);
                remaining = out[index] - lastSpace;
            }
            mainAxisFreeSpace = remaining + lastSpace;
        } else {
            int currentPosition = 0;
            int lastSpace = 0;

            for (int index = 0, size = sizes.length; index < size; index++) {
                // coerce at the available space if the remaining space is less than the element's size
                int position = Math.min(currentPosition, containerSize - sizes[index]);
                out[index] = position;
                // The gap shrinks when less room is left: container 50, sizes [30, 30] and a 10 px
                // gap give positions 0 and 20, so elements overlap instead of passing the end, and
                // free space is 0.
                lastSpace = Math.min(spacingPx, containerSize - position - sizes[index]);
                currentPosition = out[index] + sizes[index] + lastSpace;
            }
            // Adds back the trailing gap: container 100, sizes [30, 30] and a 10 px gap give
            // positions 0 and 40, current 80 and free space 100 - 70 = 30.
            mainAxisFreeSpace = containerSize - (currentPosition - lastSpace);
        }

        if (this.alignment != null && mainAxisFreeSpace > 0) {
            // start-aligned bias, mirrored for right-to-left layouts
            float align = layoutDirection == LayoutDirection.Ltr ? -1.0F : 1.0F;

            // Ltr gives round(0 × free / 2) = 0, so nothing moves. Rtl gives the full free space,
            // 30 in the example, moving 0 and 40 to 30 and 70. The reversed case subtracts it
            // again, leaving 70 and 30 in place.
            int itemPlacementsShiftBy = Math.round((1f + align) * (mainAxisFreeSpace / 2f));
            if (isReversed) itemPlacementsShiftBy -= mainAxisFreeSpace;

            if (itemPlacementsShiftBy != 0) {
                for (int i = 0, size = out.length; i < size; i++) {
                    out[i] = out[i] + itemPlacementsShiftBy;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Hashing.combine(Float.hashCode(this.spacing) * 31, 31, this.reversed);
        Preconditions2 alignment = this.alignment;
        result = result + (alignment != null ? alignment.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // A false reversed flag adds the Absolute prefix to the label.
        return (this.reversed ? "" : "Absolute") + "Arrangement#spacedAligned(" + FloatUtils.format(this.spacing) + ", " + this.alignment + ')';
    }
}
