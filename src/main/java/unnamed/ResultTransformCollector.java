/*
 * Supplies parent data for layout. transformResult reuses an incoming ChildLayoutData, or creates
 * one for null or any other object, then overwrites its alignment with a wrapper around store.
 */
package unnamed;

public final class ResultTransformCollector extends LayoutNodeBase implements ParentDataProvider {
    public AlignmentValue store;

    @Override
    public final Object transformResult(Object p) {
        ChildLayoutData parentData;
        if (p instanceof ChildLayoutData) {
            parentData = (ChildLayoutData) p;
        } else {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new ChildLayoutData();
        }
        parentData.alignment = new AlignmentWrapper(this.store);
        return parentData;
    }
}
