/*
 * A source that reads straight from a socket connection's own source and reports that source's
 * timeout through a forwarding wrapper. When a read fails, the connection listener gets
 * callFailed, resources are released, and the same exception is rethrown. closeResources moves the
 * connection from state 5 to state 6. It returns at once if the state is already 6 and throws for
 * any other state.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractForwardingSource implements Source {
    public boolean closed;
    public final SocketConnection connection;
    public final ForwardingTimeout timeout;

    public AbstractForwardingSource(SocketConnection socketConnection) {
        this.connection = socketConnection;
        this.timeout = new ForwardingTimeout(socketConnection.source.timeout());
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    public final void closeResources() {
        SocketConnection socketConnection = this.connection;
        int i = socketConnection.state;
        if (i == 6) {
            return;
        }
        if (i != 5) {
            throw new IllegalStateException("state: " + socketConnection.state);
        }
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout timeout = forwardingTimeout.delegate;
        // Timeout.NONE goes in before the old delegate is cleared, so the forwarding timeout stops
        // reaching the socket's timeout from here on.
        forwardingTimeout.delegate = Timeout.NONE;
        timeout.clearDeadline();
        timeout.clearTimeout();
        socketConnection.state = 6;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        SocketConnection socketConnection = this.connection;
        sink.getClass();
        try {
            return socketConnection.source.read(sink, byteCount);
        } catch (IOException e) {
            socketConnection.listener.callFailed();
            closeResources();
            throw e;
        }
    }
}
