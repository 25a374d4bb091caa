/*
 * Read-only window onto a SourceList that starts at fromIndex and holds size elements. get shifts
 * the index by fromIndex. subList builds a new view straight on the same source instead of nesting
 * views.
 */
package unnamed;

import java.util.List;

public final class SubListView extends BaseList {
    public final SourceList list;
    public final int fromIndex;
    public final int size;

    public SubListView(SourceList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.fromIndex = fromIndex;
        // Checked against the source size only here. size is final and never tracks later source
        // changes.
        ListChecks.checkRange(fromIndex, toIndex, list.getSize());
        size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        ListChecks.checkIndex(index, size);
        int sourceIndex = fromIndex + index;
        return list.get(sourceIndex);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListChecks.checkRange(fromIndex, toIndex, size);
        int offset = this.fromIndex;
        // Offsets add up: a view starting at 2, asked for 1..3, covers source indexes 3..5.
        return new SubListView(list, fromIndex + offset, offset + toIndex);
    }
}
