package unnamed;

public final class SelectionRangeSupplier implements Function0 {
    public final int durationMillis;
    public final DragState listener;

    /**
     * The second argument selects the branch in invoke.
     */
    public SelectionRangeSupplier(DragState throttler, int worker) {
        this.durationMillis = worker;
        this.listener = throttler;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns the start and end indices only while selection is enabled, and null
        // otherwise; every other mode returns the snapshot's selection.
        switch (this.durationMillis) {
            case 0: {
                boolean enabled = this.listener.selectionEnabled.isEnabled();
                SelectionBounds bounds = this.listener.bounds;
                if (enabled) {
                    Integer startPageIndex = ((IndexHolder) bounds.start).getIndex();
                    Integer endPageIndex = ((IndexHolder) bounds.end).getIndex();
                    return new SelectionRange(startPageIndex, endPageIndex);
                }
                return null;
            }
        }
        return this.listener.getSnapshot().selection;
    }
}
