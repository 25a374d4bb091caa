/*
 * Walks a tree array's items in order, naming each child by its decimal index and resolving that
 * name back by parsing it.
 */
package unnamed;

public final class IndexedChildIterator extends TreeDecoderBase {
    public final TreeArray nodes;
    public final int size;
    public int index = -1;

    public IndexedChildIterator(TreeFormat container, TreeArray nodes) {
        super(container, null);
        this.nodes = nodes;
        // The size is fixed here; advance never looks at the list again.
        size = nodes.items.size();
    }

    @Override
    public final TreeElement getChildAt(String position) {
        // Positions must be decimal text; anything else throws NumberFormatException.
        int idx = Integer.parseInt(position);
        return (TreeElement) nodes.items.get(idx);
    }

    @Override
    public final String elementName(DescriptorInfo node, int index) {
        return String.valueOf(index);
    }

    @Override
    public final TreeElement getContainer() {
        return nodes;
    }

    @Override
    public final int advance(DescriptorInfo old) {
        // Returns 0, 1 and so on up to size - 1 on successive calls, then -1 on every later call;
        // an empty array gives -1 at once.
        if (index < size - 1) {
            index++;
            return index;
        }
        return -1;
    }
}
