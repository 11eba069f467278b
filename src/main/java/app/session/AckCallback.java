/*
 * Handles a server acknowledgement by counting it on the session, passing the session's progress
 * to the verification listener while streaming, and refreshing the session when asked to.
 */
package app.session;

import app.capture.CaptureEvent;
import app.verify.VerificationSession.SessionListener;

import com.iproov.sdk.logging.IPLog;

import io.socket.client.Ack;

public final class AckCallback implements Ack {
    /**
     * Outer instance.
     */
    public final ClientSession session;

    /**
     * When true, each acknowledgement also refreshes the session.
     */
    public final boolean stopOnAck;

    /**
     * Constructor.
     *
     * @param session the Outer instance
     */
    public AckCallback(final ClientSession session, final boolean stopOnAck) {
        this.session = session;
        this.stopOnAck = stopOnAck;
    }

    @Override
    public final void call(Object[] args) {
        if (args.length > 0) {
            IPLog.d(ClientSession.TAG, "Ack received: " + args[0]);
        }
        // The count is updated before getProgress is called.
        session.ackCount++;
        final double currentProgress = session.getProgress();
        final SessionListener listener = (SessionListener) session.listener;
        // Progress is only forwarded while the state machine is in a streaming state; in other
        // states the acknowledgement is still counted.
        if (listener.this$0.stateMachine.getState() instanceof CaptureEvent.StreamingEvent) {
            listener.this$0.onProgress(currentProgress);
        }
        if (stopOnAck) {
            session.refresh();
        }
    }
}
