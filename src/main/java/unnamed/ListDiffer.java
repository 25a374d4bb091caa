/*
 * Holds two item lists that share one offset; itemsMatch tells whether two positions hold matching
 * items.
 */
package unnamed;

public final class ListDiffer {
    public final DiffOwner owner;
    public SourceList source;
    public int offset;
    public ItemList leftItems;
    public ItemList rightItems;
    public boolean reversed;

    public ListDiffer(DiffOwner owner, SourceList source, int offset, ItemList leftItems, ItemList rightItems, boolean reversed) {
        this.owner = owner;
        this.source = source;
        this.offset = offset;
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        this.reversed = reversed;
    }

    /**
     * Both indexes are shifted by the same offset, so itemsMatch(1, 3) with offset 2 compares left
     * element 3 with right element 5. The items match when areEqual holds or, failing that, when
     * ItemEquality.matches does. Indexes outside the arrays throw.
     */
    public final boolean itemsMatch(int leftStart, int rightStart) {
        ItemList left = this.leftItems;
        int offset = this.offset;
        ListItem leftItem = (ListItem) left.elements[leftStart + offset];
        ListItem rightItem = (ListItem) this.rightItems.elements[offset + rightStart];
        return CollectionUtils.areEqual(leftItem, rightItem) || ItemEquality.matches(leftItem, rightItem);
    }
}
