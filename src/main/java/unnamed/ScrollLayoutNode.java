/*
 * Layout and semantics node for a scroll container along one axis, chosen by vertical. It measures
 * its child with that axis unbounded and sizes itself to the child clipped to the incoming limits.
 * It then writes the overflow, viewport and content sizes into the shared scroll state and clamps
 * the current position to the new overflow. Intrinsic queries pass an unbounded size along the
 * scrolling axis. The semantics expose the scroll range under the key for that axis.
 */
package unnamed;

public final class ScrollLayoutNode extends ModifierNodeBase implements SemanticsNodeModifier, LayoutNodeModifier {
    public ScrollPositionState scrollState;
    public boolean vertical;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (!this.vertical) {
            // For horizontal scrolling, the width given to the height query is unbounded, so the
            // child is asked for its height at whatever width it wants.
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            // For vertical scrolling, the height given to the width query is unbounded, the mirror
            // of the height queries.
            i = Integer.MAX_VALUE;
        }
        return measurable.minIntrinsicWidth(i);
    }

    @Override
    public final MeasureOutcome measure(MeasureContext context, MeasurableChild measurable, long constraints) {
        KtHelpers.checkScrollConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeightLimit = this.vertical ? Integer.MAX_VALUE : ConstraintsUtil.maxHeight(constraints);
        // The minimums become 0 and the scroll axis maximum becomes Integer.MAX_VALUE, while the
        // other axis keeps its incoming maximum.
        MeasuredChild placeable = measurable.measure(ConstraintsUtil.copy(constraints, 0, this.vertical ? ConstraintsUtil.maxWidth(constraints) : Integer.MAX_VALUE, 0, maxHeightLimit, 5));
        int width = placeable.width;
        int maxWidth = ConstraintsUtil.maxWidth(constraints);
        // Each dimension is the child's size capped at the incoming maximum.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.height;
        int maxHeight = ConstraintsUtil.maxHeight(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Example for vertical scrolling: a child 1200 high with a maximum of 800 gives a height
        // of 800 and an overflow of 400, which becomes maxValue. A position of 500 is then pulled
        // back to 400.
        int overflow = placeable.height - height;
        int horizontalOverflow = placeable.width - width;
        if (!this.vertical) {
            overflow = horizontalOverflow;
        }
        ScrollPositionState scrollState = this.scrollState;
        IntStateCell maxValue = scrollState.maxValue;
        IntStateCell value = scrollState.value;
        maxValue.setIntValue(overflow);
        SnapshotScope snapshot = Snapshots.current();
        Function1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The position is read and written with reads not observed, so clamping does not make this
        // measurement depend on the position. The previous snapshot state is restored in finally
        // even if the write throws.
        SnapshotScope previous = Snapshots.enterNonObservable(snapshot);
        try {
            // Clamp the position without recording a state read.
            if (value.getIntValue() > overflow) {
                value.setIntValue(overflow);
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver);
        }
        // The viewport is the clipped size and the content is the child's full size, both along
        // the scroll axis.
        this.scrollState.viewportSize.setIntValue(this.vertical ? height : width);
        this.scrollState.contentSize.setIntValue(this.vertical ? placeable.height : placeable.width);
        PlacementBlock placement = new PlacementBlock(overflow, 1, this, placeable);
        return context.layout(width, height, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (this.vertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        Semantics.setTraversalGroup(receiver);
        // The range's value and maximum are read later through two suppliers over this node, with
        // selectors 0 and 1, rather than being copied now.
        ScrollAxisRange range = new ScrollAxisRange(new ZoomValueSupplier(this, 0), new ZoomValueSupplier(this, 1));
        if (this.vertical) {
            SemanticsKey key = SemanticsKeys.verticalScroll;
            PropertyRef ref = Semantics.propertyRefs[13];
            receiver.set(key, range);
        } else {
            SemanticsKey key2 = SemanticsKeys.horizontalScroll;
            PropertyRef ref2 = Semantics.propertyRefs[12];
            receiver.set(key2, range);
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int i) {
        if (!this.vertical) {
            i = Integer.MAX_VALUE;
        }
        return measurable.maxIntrinsicHeight(i);
    }
}
