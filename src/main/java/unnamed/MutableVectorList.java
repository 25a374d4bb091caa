/*
 * Presents a ks2 as a java.util.List, forwarding most operations to it; e.e is the element array
 * and e.g the count that size() reports. get, set and lastIndexOf work on the array directly,
 * while containsAll, removeAll and retainAll loop over single-element ks2 calls. get, set,
 * remove(int) and subList pass their indices to ls2 before acting.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MutableVectorList implements List, b42 {
    public final ks2 e;

    public MutableVectorList(ks2 e) {
        this.e = e;
    }

    @Override
    public final void add(int index, Object element) {
        this.e.a(index, element);
    }

    @Override
    public final boolean add(Object element) {
        this.e.b(element);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        return this.e.f(index, elements);
    }

    @Override
    public final boolean addAll(Collection elements) {
        ks2 backing = this.e;
        // Inserting at g, the current count, appends after the last element.
        return backing.f(backing.g, elements);
    }

    @Override
    public final void clear() {
        this.e.h();
    }

    @Override
    public final boolean contains(Object element) {
        return this.e.i(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument returns true; otherwise the first element i rejects ends the scan with
        // false.
        for (Object element : elements) {
            if (!this.e.i(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        ls2.a(index, this);
        return this.e.e[index];
    }

    @Override
    public final int indexOf(Object element) {
        return this.e.j(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.e.g == 0;
    }

    @Override
    public final Iterator iterator() {
        return new mr2(this, 0, 1);
    }

    @Override
    public final int lastIndexOf(Object element) {
        ks2 backing = this.e;
        // Scans from g - 1 down to 0 so the last match wins: with g = 3 and matches at 0 and 2 it
        // returns 2; with g = 0 it returns -1 at once.
        int index = backing.g - 1;
        Object[] content = backing.e;
        while (-1 < index) {
            if (x02.J(element, content[index])) {
                return index;
            }

            --index;
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new mr2(this, 0, 1);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new mr2(this, index, 1);
    }

    @Override
    public final Object remove(int index) {
        ls2.a(index, this);
        return this.e.l(index);
    }

    @Override
    public final boolean remove(Object element) {
        return this.e.k(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // The result of k is ignored; the answer comes from comparing g before and after, and an
        // empty argument returns false without calling k.
        if (!elements.isEmpty()) {
            ks2 backing = this.e;
            int initialSize = backing.g;
            for (Object element : elements) {
                backing.k(element);
            }
            if (initialSize != backing.g) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        ks2 backing = this.e;
        int initialSize = backing.g;
        // Walking from the end means each removal at the scan position leaves the indices still to
        // visit unchanged. With g = 4 and only index 1 rejected, l(1) runs once and the result is
        // true.
        int index = initialSize - 1;
        while (-1 < index) {
            if (!elements.contains(backing.e[index])) {
                backing.l(index);
            }

            --index;
        }

        return initialSize != backing.g;
    }

    @Override
    public final Object set(int index, Object element) {
        ls2.a(index, this);
        Object[] content = this.e.e;
        Object previous = content[index];
        content[index] = element;
        return previous;
    }

    @Override
    public final int size() {
        return this.e.g;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ls2.b(this, fromIndex, toIndex);
        return new or2(this, fromIndex, toIndex, 1);
    }

    @Override
    public final Object[] toArray() {
        return ip4.Q(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ip4.R(this, array);
    }
}
