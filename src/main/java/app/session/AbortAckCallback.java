/*
 * Shared acknowledgement handler for a client abort emit: when the server acknowledges, it only
 * logs the success.
 */
package app.session;

import com.iproov.sdk.logging.IPLog;

import io.socket.client.Ack;

public final class AbortAckCallback implements Ack {

    public static final AbortAckCallback INSTANCE = new AbortAckCallback();

    @Override
    public final void call(Object[] args) {
        IPLog.d(ClientSession.TAG, "client_abort success");
    }
}
