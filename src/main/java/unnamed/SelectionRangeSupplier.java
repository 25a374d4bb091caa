/*
 * Supplies the current selection from a DragState: mode 0 builds a range from the bounds' start
 * and end indices when selection is enabled, and any other mode returns the snapshot's stored
 * selection.
 */
package unnamed;

public final class SelectionRangeSupplier implements Function0 {
    public final int mode;
    public final DragState state;

    public SelectionRangeSupplier(DragState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                boolean enabled = this.state.selectionEnabled.isEnabled();
                SelectionBounds bounds = this.state.bounds;
                // With selection disabled the result is null rather than an empty range; both
                // branches return, so mode 0 never reaches the snapshot.
                if (enabled) {
                    Integer startPageIndex = ((IndexHolder) bounds.start).getIndex();
                    Integer endPageIndex = ((IndexHolder) bounds.end).getIndex();
                    return new SelectionRange(startPageIndex, endPageIndex);
                }
                return null;
            }
        }
        return this.state.getSnapshot().selection;
    }
}
