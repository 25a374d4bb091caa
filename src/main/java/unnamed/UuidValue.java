/*
 * Value type holding 128 bits as two long halves, with unsigned ordering, equality on both fields,
 * a hash from both halves and a 36-character hyphenated hex text form.
 */
package unnamed;

import java.io.Serializable;

public final class UuidValue
implements Comparable,
Serializable {
    public static final UuidValue NIL = new UuidValue(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public UuidValue(long l, long l2) {
        this.mostSignificantBits = l;
        this.leastSignificantBits = l2;
    }

    @Override
    public final int compareTo(Object object) {
        UuidValue other = (UuidValue)object;
        // flipping the sign bit compares the halves as unsigned values
        if (this.mostSignificantBits != other.mostSignificantBits) {
            // Example: a half of -1 becomes Long.MAX_VALUE after the flip while a half of 1
            // becomes a large negative, so -1, read as all ones, sorts after 1.
            return Long.compare(this.mostSignificantBits ^ Long.MIN_VALUE, other.mostSignificantBits ^ Long.MIN_VALUE);
        }
        return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE, other.leastSignificantBits ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || object instanceof UuidValue && this.mostSignificantBits == ((UuidValue)object).mostSignificantBits && this.leastSignificantBits == ((UuidValue)object).leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Equal values share a hash, but any two values with the same XOR of halves also collide,
        // such as one with its halves swapped.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Builds an 8-4-4-4-12 layout in 36 ASCII bytes, with hyphens (byte 45) at indices 8, 13,
        // 18 and 23 and the hex groups starting at 0, 9, 14, 19 and 24.
        byte[] byArray = new byte[36];
        HexUtils.formatBytesAsHex(this.mostSignificantBits, byArray, 0, 0, 4);
        byArray[8] = (byte)45;
        HexUtils.formatBytesAsHex(this.mostSignificantBits, byArray, 9, 4, 6);
        byArray[13] = (byte)45;
        HexUtils.formatBytesAsHex(this.mostSignificantBits, byArray, 14, 6, 8);
        byArray[18] = (byte)45;
        HexUtils.formatBytesAsHex(this.leastSignificantBits, byArray, 19, 0, 2);
        byArray[23] = (byte)45;
        HexUtils.formatBytesAsHex(this.leastSignificantBits, byArray, 24, 2, 8);
        return new String(byArray, TextEncodings.DEFAULT_CHARSET);
    }
}
