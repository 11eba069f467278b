/*
 * A shared acknowledgement handler for emits whose reply is ignored.
 */
package app.session;

import io.socket.client.Ack;

public final class NoOpCallback implements Ack {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void call(Object[] args) {
        // The acknowledgement needs no handling.
    }
}
