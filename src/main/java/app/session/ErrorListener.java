/*
 * Turns a socket error event into a capture failure: the session is reset, the error is logged,
 * and a FailureEvent wrapping a NetworkException is posted to the verification state machine.
 */
package app.session;

import app.capture.CaptureEvent;
import app.verify.VerificationSession.SessionListener;

import com.iproov.sdk.core.exception.NetworkException;
import com.iproov.sdk.logging.IPLog;

import io.socket.emitter.Emitter;

public final class ErrorListener implements Emitter.Listener {

    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public ErrorListener(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object... args) {
        session.reset();
        String errorDetail;
        // Expects at least one argument; an Exception gives its localized message and anything
        // else its string form, so a null argument gives the text null.
        if (args[0] instanceof Exception) {
            errorDetail = ((Exception) args[0]).getLocalizedMessage();
        } else {
            errorDetail = "" + args[0];
        }
        IPLog.e(ClientSession.TAG, "Error: " + errorDetail);
        final NetworkException exception = new NetworkException(session.context, errorDetail);
        ((SessionListener) session.listener).this$0.stateMachine.post(new CaptureEvent.FailureEvent(exception));
    }

}
