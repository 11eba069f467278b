/*
 * Handles a server abort message: it resets the session, acknowledges the message with a copy
 * stamped with the time of receipt, then posts an AbortEvent carrying the parsed AbortResponse to
 * the state machine. The first argument must be the JSON payload and the last the acknowledgement
 * function.
 */
package app.session;

import app.capture.CaptureEvent;
import app.verify.AbortResponse;
import app.verify.VerificationSession.SessionListener;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReceivedCallback implements Emitter.Listener {
    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public ReceivedCallback(final ClientSession session) {
        this.session = session;
    }

    @Override
    public final void call(Object... args) {
        session.reset();
        JSONObject original = (JSONObject) args[0];
        AbortResponse abortResponse = new AbortResponse(original);
        JSONObject extended = null;
        try {
            // Round-tripping through text gives a separate object, so adding the timestamp leaves
            // the original payload untouched.
            extended = new JSONObject(original.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Milliseconds since the epoch, which are the same in any time zone.
        long timestamp = c.getTimeInMillis();
        try {
            extended.put("received", timestamp);
        } catch (JSONException ignored) {
        }
        ((Ack) args[args.length - 1]).call(extended);
        ((SessionListener) session.listener).this$0.stateMachine.post(new CaptureEvent.AbortEvent(abortResponse));
    }
}
