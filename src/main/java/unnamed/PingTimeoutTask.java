/*
 * Timeout watchdog tied to one stream. On timeout it asks the stream to close with code 9, then
 * schedules a degraded ping on the stream's connection unless an earlier one is still waiting for
 * its pong. exitAndThrowIfTimedOut turns a timed-out exit into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends TimeoutWatchdog {
    public final FrameStream pingedConnection;

    public PingTimeoutTask(FrameStream stream) {
        super();
        this.pingedConnection = stream;
    }

    @Override
    public final void onTimedOut() {
        this.pingedConnection.closeLater(9);
        MultiplexedConnection http2Connection = this.pingedConnection.connection;
        // The counters and deadline are read and updated under the connection's lock, so
        // concurrent timeouts send at most one outstanding degraded ping.
        synchronized (http2Connection) {
            long received = http2Connection.degradedPongsReceived;
            long sent = http2Connection.degradedPingsSent;
            // A degraded ping is still awaiting its pong.
            if (received < sent) {
                return;
            }
            http2Connection.degradedPingsSent = sent + 1L;
            // The pong is expected within one second, 1,000,000,000 ns, of this moment.
            http2Connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000L;
        }
        WorkQueue writerQueue = http2Connection.writerQueue;
        String taskName = StringConcat.concat(new StringBuilder(), http2Connection.connectionName, " ping");
        // The ping itself is written by the connection's writer queue with no delay, after the
        // lock is released.
        writerQueue.schedule(new PingTask(taskName, http2Connection, 0), 0L);
    }

    public final void exitAndThrowIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
