/*
 * Measures the children of a stacking layout: every child gets the same constraints, and the
 * container takes the largest child width and height, never less than the incoming minimums. The
 * computed size and a placement object go to scope.layout, which does the positioning later. With
 * no children the container is just the minimum size. Equality and hashing cover both fields, so
 * two policies with the same alignment and flag compare equal.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements LayoutPolicy {
    public final AlignmentSpec alignment;
    /**
     * Decides whether children receive the incoming constraints unchanged or the masked copy built
     * in measure.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext scope, List measurables, long constraints) {
        if (measurables.isEmpty()) {
            // With no children the size is exactly the constraint minimums.
            return scope.layout(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.minHeight(constraints), EmptyMapping.INSTANCE, new PlacementLambda(8));
        } else {
            long childConstraints;
            if (this.propagateMinConstraints) {
                childConstraints = constraints;
            } else {
                // without propagation, bits 2 to 32 of the packed constraints are cleared
                childConstraints = constraints & ~0x1fffffffcL;
            }

            // A single child skips the array and holders; e.g. zero minimums and a 120x40 child
            // give a 120x40 container, while a minimum width of 200 gives 200x40.
            if (measurables.size() == 1) {
                MeasurableItem measurable = (MeasurableItem)measurables.get(0);
                measurable.parentData();
                PlacedItem placeable = measurable.measure(childConstraints);
                int contentWidth = Math.max(ConstraintsUtils.minWidth(constraints), placeable.width);
                int contentHeight = Math.max(ConstraintsUtils.minHeight(constraints), placeable.height);
                return scope.layout(contentWidth, contentHeight, EmptyMapping.INSTANCE, new SinglePlacement(placeable, measurable, scope, contentWidth, contentHeight, this));
            } else {
                PlacedItem[] placeables = new PlacedItem[measurables.size()];
                // The running maxima live in IntHolder objects, and the same holders are handed to
                // MultiPlacement after the loop.
                IntHolder contentWidth = new IntHolder();
                contentWidth.value = ConstraintsUtils.minWidth(constraints);
                IntHolder contentHeight = new IntHolder();
                contentHeight.value = ConstraintsUtils.minHeight(constraints);
                int count = measurables.size();

                // Each child is measured once, in list order, while the maxima grow; e.g. children
                // of 50x80 and 90x30 with zero minimums give a 90x80 container.
                for(int index = 0; index < count; ++index) {
                    MeasurableItem measurable = (MeasurableItem)measurables.get(index);
                    measurable.parentData();
                    PlacedItem placeable = measurable.measure(childConstraints);
                    placeables[index] = placeable;
                    contentWidth.value = Math.max(contentWidth.value, placeable.width);
                    contentHeight.value = Math.max(contentHeight.value, placeable.height);
                }

                return scope.layout(contentWidth.value, contentHeight.value, EmptyMapping.INSTANCE, new MultiPlacement(placeables, measurables, scope, contentWidth, contentHeight, this));
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only another BoxMeasurePolicy can be equal; alignment is compared with its own
            // equals.
            return !(other instanceof BoxMeasurePolicy)
                ? false
                : this.alignment.equals(((BoxMeasurePolicy)other).alignment)
                    && this.propagateMinConstraints == ((BoxMeasurePolicy)other).propagateMinConstraints;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal policies always hash alike.
        return this.alignment.hashCode() * 31 + Boolean.hashCode(this.propagateMinConstraints);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
