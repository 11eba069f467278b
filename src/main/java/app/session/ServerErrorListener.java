/*
 * Turns a server-sent error into a capture failure: the session is reset and a FailureEvent with a
 * ServerException is posted. The reason comes from the payload's reason field, empty if absent,
 * and the first argument must be a JSONObject.
 */
package app.session;

import app.capture.CaptureEvent;
import app.verify.VerificationSession.SessionListener;

import com.iproov.sdk.core.exception.ServerException;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class ServerErrorListener implements Emitter.Listener {

    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public ServerErrorListener(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object... args) {
        session.reset();
        ServerException exception = new ServerException(session.context, ((JSONObject) args[0]).optString("reason"));
        ((SessionListener) session.listener).this$0.stateMachine.post(new CaptureEvent.FailureEvent(exception));
    }

}
