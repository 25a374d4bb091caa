/*
 * Collects longs in a growable buffer and builds a LongArrayValue holding a copy of the first
 * position entries.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder
extends PrimitiveArrayBuilder {
    public long[] buffer;
    public int position;

    @Override
    public final Object build() {
        long[] copy = Arrays.copyOf(this.buffer, this.position);
        return new LongArrayValue(copy);
    }

    @Override
    public final void ensureCapacity(int required) {
        long[] current = this.buffer;
        if (current.length < required) {
            int doubled = current.length * 2;
            this.buffer = Arrays.copyOf(current, required < doubled ? doubled : required);
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
