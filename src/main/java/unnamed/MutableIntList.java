package unnamed;

import java.util.Arrays;

/**
 * A growable list of primitive int values.
 */
public final class MutableIntList {

    /**
     * Number of valid elements in the list.
     */
    public int b;

    /**
     * Array used internally to store the list content.
     */
    public int[] a;

    public MutableIntList(int capacity) {
        // Capacity 0 reuses the shared qz1.a array instead of allocating. A negative capacity
        // throws NegativeArraySizeException.
        this.a = capacity == 0 ? qz1.a : new int[capacity];
    }

    /**
     * Adds [element] to the end of this list.
     */
    public final void a(int element) {
        // Room for one more element is ensured before writing at index b.
        b(this.b + 1);
        int[] content = this.a;
        int size = this.b;
        content[size] = element;
        this.b = size + 1;
    }

    /**
     * Ensures that there is enough space for [capacity] elements in the internal buffer.
     */
    public final void b(int capacity) {
        int[] content = this.a;
        if (content.length < capacity) {
            // Growth is max(requested, length * 3 / 2). A 16-slot array asked for 17 grows to 24.
            // For lengths 0 and 1 the 3/2 factor gives no growth, so the requested size wins.
            this.a = Arrays.copyOf(content, Math.max(capacity, content.length * 3 / 2));
        }
    }

    /**
     * Returns the element at [index].
     */
    public final int c(int index) {
        // Bounds are checked against b, not the array length, so spare capacity cannot be read.
        if (index < 0 || index >= this.b) {
            ly0.H("Index must be between 0 and size");
            throw null;
        }
        return this.a[index];
    }

    /**
     * Returns the last element in the list.
     */
    public final int d() {
        int size = this.b;
        // An empty list is rejected before reading index size - 1.
        if (size == 0) {
            ly0.I("IntList is empty.");
            throw null;
        }
        int[] content = this.a;
        return content[size - 1];
    }

    /**
     * Removes the element at [index], moving any elements to the right of [index] to the left to fill
     * in the gap.
     */
    public final void e(int index) {
        if (index >= 0) {
            int size = this.b;
            if (index < size) {
                int[] content = this.a;
                int value = content[index];

                // copy any elements after [index] to the left.
                if (index != size - 1) {
                    pp.c0(index, index + 1, size, content, content);
                }
                this.b--;
                return;
            }
        }
        ly0.H("Index must be between 0 and size");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MutableIntList)) {
            return false;
        }
        MutableIntList otherList = (MutableIntList) other;
        // Only sizes and stored elements are compared. Array capacity does not affect equality.
        if (otherList.b != this.b) {
            return false;
        }
        int[] thisContent = this.a;
        int[] otherContent = otherList.a;
        kz1 range = u80.e0(0, this.b);
        int first = range.e;
        int last = range.f;
        if (first > last) {
            return true;
        }
        while (thisContent[first] == otherContent[first]) {
            if (first == last) {
                return true;
            }
            first++;
        }
        return false;
    }

    /**
     * Sets the element at [index] to [element].
     */
    public final void f(int index, int element) {
        if (index < 0 || index >= this.b) {
            ly0.H("Index must be between 0 and size");
            throw null;
        }
        int[] content = this.a;
        int previous = content[index];
        content[index] = element;
    }

    @Override
    public final int hashCode() {
        int[] elements = this.a;
        int length = this.b;
        int result = 0;
        for (int i = 0; i < length; i++) {
            int it = elements[i];
            // This is a plain sum, so order does not matter: [1, 2] and [2, 1] both give 31 + 62 =
            // 93. Large totals wrap around.
            result += Integer.hashCode(it) * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Output looks like "[1, 2]"; an empty list gives "[]".
        StringBuilder buffer = new StringBuilder();
        buffer.append((CharSequence) "[");
        int[] elements = this.a;
        int elementCount = this.b;
        int index = 0;
        while (true) {
            if (index < elementCount) {
                int element = elements[index];
                if (index != -1) {
                    if (index != 0) {
                        buffer.append((CharSequence) ", ");
                    }
                    buffer.append(element);
                    index++;
                    continue;
                }
                buffer.append((CharSequence) "...");
            } else {
                buffer.append((CharSequence) "]");
            }
            return buffer.toString();
        }
    }

    public MutableIntList() {
        // The default initial capacity is 16 slots.
        this(16);
    }
}
