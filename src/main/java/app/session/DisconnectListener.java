/*
 * On a disconnect event the session is reset first, and the disconnect is logged after that.
 */
package app.session;

import com.iproov.sdk.logging.IPLog;

import io.socket.emitter.Emitter;

public final class DisconnectListener implements Emitter.Listener {

    /**
     * Outer instance.
     */
    public final ClientSession session;

    public DisconnectListener(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object... args) {
        session.reset();
        IPLog.d(ClientSession.TAG, "Disconnected!");
    }

}
