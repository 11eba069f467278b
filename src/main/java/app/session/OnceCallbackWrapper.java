/*
 * Wraps an acknowledgement callback so that, when the reply arrives, the callback is removed from
 * the session's pending set and the session is reset or refreshed before the wrapped callback
 * runs.
 */
package app.session;

import io.socket.client.Ack;

public final class OnceCallbackWrapper implements Ack {
    /**
     * Outer instance.
     */
    public final ClientSession session;
    public final Ack callback;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public OnceCallbackWrapper(final ClientSession session, final Ack callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void call(Object... args) {
        session.pendingCallbacks.remove(callback);
        // Reset when no other acknowledgements are outstanding; otherwise the session is only
        // refreshed.
        if (session.pendingCallbacks.isEmpty()) {
            session.reset();
        } else {
            session.refresh();
        }
        if (callback != null) {
            callback.call(args);
        }
    }
}
