/*
 * Delivers one encoded frame to the verification session on whatever thread runs it. Once the
 * session state is final, the frame is dropped with a log line. Otherwise it joins the session's
 * pending queue, where headers wait and frames wait until the state is ready. When a non-header
 * frame arrives in the ready state, the queue drains in arrival order, and each header is joined
 * to the frame after it before delivery.
 */
package app.encoder;

import android.media.MediaCodec;

import app.verify.VerificationSession;
import app.verify.VerificationSession.EncoderCallback;
import camera.api.CameraFacing;

import com.iproov.sdk.logging.IPLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class FrameEncodedTask implements Runnable {
    public final FrameEncoder.Listener callback;
    public final byte[] data;
    public final MediaCodec.BufferInfo bufferInfo;

    public FrameEncodedTask(FrameEncoder.Listener callback, byte[] data, MediaCodec.BufferInfo bufferInfo) {
        this.callback = callback;
        this.data = data;
        this.bufferInfo = bufferInfo;
    }

    @Override
    public final void run() {
        FrameEncoder.Listener listener = this.callback;
        byte[] frameData = this.data;
        MediaCodec.BufferInfo info = this.bufferInfo;
        ToolbarContentBinding frame = new ToolbarContentBinding(frameData, info.flags);
        // The listener must be an EncoderCallback, since this cast fails for any other type.
        EncoderCallback cb = (EncoderCallback) listener;

        if (cb.session.stateMachine.getState().isFinal()) {
            CameraFacing[] facings = VerificationSession.CAMERA_FRONT_ONLY;
            IPLog.v(VerificationSession.TAG, "onFrameEncoded STATE FINAL");
        } else {
            // The frame is queued before the checks below, so held headers and early frames are
            // kept in order for the next drain.
            cb.session.pendingFrames.offer(frame);
            if (frame.isHeader()) {
                CameraFacing[] facings = VerificationSession.CAMERA_FRONT_ONLY;
                IPLog.v(VerificationSession.TAG, "onFrameEncoded held header size=" + frameData.length);
            } else if (!cb.session.stateMachine.getState().isReady()) {
                CameraFacing[] facings = VerificationSession.CAMERA_FRONT_ONLY;
                IPLog.v(VerificationSession.TAG, "onFrameEncoded \ud83d\udd70 too early header=" + frame.isHeader() + " size=" + frameData.length);
            } else  {
                // A held header is sent together with the frame that follows it.
                while(cb.session.pendingFrames.size() > 0) {
                    // Example: header H and frame F1 arrive before the ready state and stay
                    // queued. When F2 arrives in the ready state, H and F1 go out as one payload,
                    // then F2.
                    ToolbarContentBinding queued = cb.session.pendingFrames.poll();
                    byte[] bytes = queued.data;
                    byte[] payload = bytes;
                    if (queued.isHeader()) {
                        queued = cb.session.pendingFrames.poll();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();

                        try {
                            stream.write(bytes);
                            stream.write(queued.data);
                            payload = stream.toByteArray();
                        } catch (IOException e) {
                            CameraFacing[] facings = VerificationSession.CAMERA_FRONT_ONLY;
                            IPLog.w(VerificationSession.TAG, e.getLocalizedMessage());
                        }
                    }
                    // The payload is either a lone frame, or header bytes followed by the next
                    // frame's bytes.
                    cb.deliverFrame(payload, false);
                }
            }

        }
    }
}
