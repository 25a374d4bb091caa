/*
 * List iterator that reads and writes straight through to the backing list, using one of two
 * cursor conventions chosen by mode. In mode 0 the cursor points at the element last returned by
 * next, starting at index − 1. In mode 1 it points at the element next will return, starting at
 * index. Every method branches on mode and adjusts the cursor so that both conventions report the
 * same next and previous indices. There are no bounds checks here, so out-of-range access fails
 * with the list's own exception.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class CursorListIterator
implements ListIterator,
MappedMarker {
    /**
     * 0 and 1 select the conventions above. The constructor starts only mode 1 at index; every
     * other mode starts at index − 1.
     */
    public final int mode;
    public final List list;
    public int cursor;

    public CursorListIterator(List list, int index, int mode) {
        this.mode = mode;
        this.list = list;
        switch (mode) {
            default: {
                this.cursor = index - 1;
                return;
            }
            case 1: 
        }
        this.cursor = index;
    }

    @Override
    public final void add(Object object) {
        switch (this.mode) {
            default: {
                this.list.add(this.cursor, object);
                ++this.cursor;
                return;
            }
            case 0: 
        }
        this.list.add(++this.cursor, object);
    }

    @Override
    public final boolean hasNext() {
        int mode = this.mode;
        boolean result = false;
        switch (mode) {
            default: {
                if (this.cursor < this.list.size()) {
                    result = true;
                    break;
                }
                result = false;
                break;
            }
            case 0: {
                if (this.cursor < this.list.size() - 1) {
                    result = true;
                    break;
                }
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public final boolean hasPrevious() {
        int mode = this.mode;
        boolean result = false;
        switch (mode) {
            default: {
                if (this.cursor > 0) {
                    result = true;
                    break;
                }
                result = false;
                break;
            }
            case 0: {
                result = this.cursor >= 0;
                break;
            }
        }
        return result;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            default: {
                int index = this.cursor;
                this.cursor = index + 1;
                return this.list.get(index);
            }
            case 0: 
        }
        return this.list.get(++this.cursor);
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            default: {
                return this.cursor;
            }
            case 0: 
        }
        return this.cursor + 1;
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            default: {
                return this.list.get(--this.cursor);
            }
            case 0: 
        }
        return this.list.get(this.cursor--);
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            default: {
                return this.cursor - 1;
            }
            case 0: 
        }
        return this.cursor;
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                this.list.remove(this.cursor);
                --this.cursor;
                return;
            }
            default: 
        }
        this.list.remove(--this.cursor);
    }

    @Override
    public final void set(Object object) {
        List list = this.list;
        int index = this.cursor;
        switch (this.mode) {
            default: {
                // The cursor is past the element that next() returned.
                list.set(index - 1, object);
                return;
            }
            case 0: 
        }
        list.set(index, object);
    }
}
