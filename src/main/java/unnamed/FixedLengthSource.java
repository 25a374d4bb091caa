/*
 * Reads a body of a known byte length from an HTTP stream codec, counting bytesRemaining down as
 * each read succeeds. Reaching zero, in the constructor or after a read, releases resources at
 * once. A premature end of stream marks the connection for no new exchanges and throws
 * ProtocolException. On close, leftover bytes are drained, and if draining fails the connection
 * also stops taking exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractForwardingSource {
    public final HttpStreamCodec upstream;
    public long bytesRemaining;

    public FixedLengthSource(HttpStreamCodec codec, long j) {
        super(codec);
        this.upstream = codec;
        this.bytesRemaining = j;
        // A zero-length body has nothing to read, so resources are released immediately.
        if (j == 0) {
            closeResources();
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // A fully read body skips draining; otherwise the unread bytes are discarded with a limit
        // of 100.
        if (this.bytesRemaining != 0) {
            byte[] emptyBytes = IoUtils.EMPTY_BYTES;
            TimeUnit.MILLISECONDS.getClass();
            boolean discarded = false;
            try {
                discarded = IoUtils.discard(this, 100);
            } catch (Exception e) {
                // Only I/O failures are swallowed; the helper may throw them undeclared.
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
            }
            // If draining did not finish, the connection cannot be reused and is cut off from new
            // exchanges.
            if (!discarded) {
                this.upstream.connection.noNewExchanges();
                closeResources();
            }
        }
        // Marked closed whether or not draining succeeded, so a second close returns early.
        this.closed = true;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        if (byteCount < 0) {
            Checks.illegalArgument(StringHelpers.appendLong(byteCount, "byteCount < 0: "));
            return 0L;
        }
        // Reads after close are rejected through Checks.illegalState.
        if (this.closed) {
            Checks.illegalState("closed");
            return 0L;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            // Returns -1 once the declared length is consumed, without touching the upstream.
            return -1L;
        }
        // The request is clamped to what remains: with 10 remaining and a byteCount of 8192, at
        // most 10 bytes are read.
        long read = super.read(sink, Math.min(remaining, byteCount));
        if (read == -1) {
            this.upstream.connection.noNewExchanges();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            closeResources();
            throw sneakyThrow(protocolException);
        }
        // For example, 10 remaining minus 4 read leaves 6; at 0, resources are released.
        long left = this.bytesRemaining - read;
        this.bytesRemaining = left;
        if (left == 0) {
            closeResources();
        }
        return read;
    }

    /** Throws a checked exception from a method that does not declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
