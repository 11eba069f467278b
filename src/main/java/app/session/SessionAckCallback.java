/*
 * Handles the server's reply to client_start. A JSON reply without an error stores the session id
 * and passes the parsed AckResponse to the listener; a reply with an error is mapped to an
 * exception and passed to the listener's onError; no reply or a non-JSON reply posts a network
 * failure.
 */
package app.session;

import app.capture.CaptureEvent;
import app.model.AckResponse;
import app.verify.VerificationSession.SessionListener;

import com.iproov.sdk.core.exception.IProovException;
import com.iproov.sdk.core.exception.NetworkException;

import io.socket.client.Ack;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionAckCallback implements Ack {
    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public SessionAckCallback(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object[] args) {
        if (args.length > 0 && args[0] instanceof JSONObject) {
            final JSONObject data = (JSONObject) args[0];
            // optString gives an empty string for a missing error, so an absent error and an empty
            // one both count as success.
            if (data.optString("error").isEmpty()) {
                try {
                    final AckResponse acknowledgement = new AckResponse(data);
                    // The session id is stored before onSessionAck runs, so it is already set when
                    // the listener is called.
                    session.sessionId = acknowledgement.sessionId;
                    ((SessionListener) session.listener).onSessionAck(acknowledgement);
                } catch (JSONException e) {
                    ((SessionListener) session.listener).this$0.stateMachine.post(
                            new CaptureEvent.FailureEvent(new NetworkException(session.context, e)));
                }
            } else {
                // Defaults fill in a missing error code or description.
                IProovException e = IProovException.getExceptionForACode(session.context,
                        data.optString("error", "no error given"),
                        data.optString("error_description", "no description given"));
                ((SessionListener) session.listener).onError(e);
            }
        } else {
            ((SessionListener) session.listener).this$0.stateMachine.post(
                    new CaptureEvent.FailureEvent(new NetworkException(session.context, "No data/ack received")));
        }
    }
}
