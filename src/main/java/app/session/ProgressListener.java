/*
 * Handles server progress updates: it refreshes the session, stores the reported percentage as a
 * fraction, and forwards the session's progress to the verification listener while streaming.
 */
package app.session;

import app.capture.CaptureEvent;
import app.verify.VerificationSession.SessionListener;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public final class ProgressListener implements Emitter.Listener {

        /**
         * Outer instance.
         */
        public final ClientSession session;

        /**
         * Constructor.
         *
         * @param session the Outer instance
         */
        public ProgressListener(final ClientSession session) {
            this.session = session;
        }

        @Override
        public final void call(Object... args) {
            session.refresh();
            // The server sends a percentage, so 45 is stored as 0.45; a missing progress field
            // gives NaN.
            session.progress = ((JSONObject) args[0]).optDouble("progress") / 100D;
            final double currentProgress = session.getProgress();
            final SessionListener listener = (SessionListener) session.listener;
            if (listener.this$0.stateMachine.getState() instanceof CaptureEvent.StreamingEvent) {
                listener.this$0.onProgress(currentProgress);
            }
        }
    }
