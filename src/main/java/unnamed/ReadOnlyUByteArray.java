/*
 * Read-only Collection view over a byte array, whose elements are matched as UnsignedByte values.
 * The array passed in is kept as is, so size, membership, iteration and hashing all read that same
 * array and see any later change to it. Every mutating method throws
 * UnsupportedOperationException. contains and containsAll scan the array from the start, and
 * toArray goes through the shared CollectionArrays helpers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyUByteArray implements ReadOnlyMarker, Collection {
    public final byte[] storage;

    /**
     * The array is not copied; writes through the caller's reference or through getStorage change
     * this collection.
     */
    public ReadOnlyUByteArray(byte[] storage) {
        this.storage = storage;
    }

    /**
     * Returns the backing array itself, not a copy.
     */
    public final byte[] getStorage() {
        return this.storage;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Only an UnsignedByte can match, so null or any other type gives false. Its byte is compared
     * with each stored byte in turn, with index holding the first match or -1. For example, with
     * storage {4, 9}, a wrapper of 9 stops at position 1 and returns true.
     */
    @Override
    public final boolean contains(Object obj) {
        int index;
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte wanted = ((UnsignedByte) obj).value;
        byte[] storage = this.storage;
        int length = storage.length;
        int position = 0;
        while (true) {
            if (position >= length) {
                index = -1;
                break;
            } else if (wanted == storage[position]) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        int index;
        // Throws NullPointerException for a null collection.
        collection.getClass();
        Iterable iterable = collection;
        // An empty collection counts as contained, even when the storage is empty.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            Object element = it.next();
            // Stops at the first element that is not an UnsignedByte or is not found. With storage
            // {3, 7}, the collection [3, 9] finds 3 at position 0, scans past the end for 9 and
            // returns false.
            if (element instanceof UnsignedByte) {
                byte wanted = ((UnsignedByte) element).value;
                byte[] storage = this.storage;
                int length = storage.length;
                int position = 0;
                while (true) {
                    if (position >= length) {
                        index = -1;
                        break;
                    } else if (wanted == storage[position]) {
                        index = position;
                        break;
                    } else {
                        position++;
                    }
                }
                if (!(index >= 0)) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    // Storage arrays are compared by identity.
    public final boolean equals(Object obj) {
        return (obj instanceof ReadOnlyUByteArray) && this.storage.equals(((ReadOnlyUByteArray) obj).storage);
    }

    /**
     * Content-based: arrays with the same bytes in the same order hash alike.
     */
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        // Each call creates a new iterator from the backing array.
        return new IndexedArrayIterator(2, this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null target array throws NullPointerException before anything is copied.
        array.getClass();
        return CollectionArrays.copyToArray(this, array);
    }

    public final String toString() {
        // Bytes print as signed Java values, so a stored 0xFF byte shows as -1.
        return "UByteArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }
}
