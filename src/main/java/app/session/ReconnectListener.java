/*
 * Forwards a reconnect event to the session's reconnect method, ignoring any arguments the event
 * carries.
 */
package app.session;

import io.socket.emitter.Emitter;

public final class ReconnectListener implements Emitter.Listener {

    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public ReconnectListener(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object... args) {
        session.reconnect();
    }
}
