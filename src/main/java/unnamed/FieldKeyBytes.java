/*
 * Builds five-byte keys from a field index behind a leading marker byte of 0 or 1, plus one shared
 * empty chunk.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FieldKeyBytes {

    public static final ByteChunk EMPTY_BYTES;

    // one marker byte followed by the big-endian index
    public static final ByteChunk encodeFieldNumber0(int fieldIndex) {
        // E.g. index 258 with marker 0 gives the bytes 00 00 00 01 02.
        byte[] bytes = ByteBuffer.allocate(5).put((byte)0).putInt(fieldIndex).array();
        return ByteChunk.of(bytes);
    }

    /**
     * Same layout with marker 1, so the two families never collide for any index.
     */
    public static final ByteChunk encodeFieldNumber1(int fieldIndex) {
        byte[] bytes = ByteBuffer.allocate(5).put((byte)1).putInt(fieldIndex).array();
        return ByteChunk.of(bytes);
    }

    static {
        ByteChunk empty = ByteChunk.of(new byte[0]);
        EMPTY_BYTES = empty;
    }
}
