package app.camera.photo;

import java.util.Objects;

import applog.Logger2;
import frames.VideoFrame;
import frames.VideoFrameListener;

/**
 * Receives video frames for the host screen; each frame is only logged.
 */
public final class VideoFrameHandler implements VideoFrameListener {
    public final HostActivity host;

    @Override
    public final void onVideoFrame(VideoFrame videoFrame) {
        // Throws NullPointerException if the host has no view model yet.
        Objects.requireNonNull((CameraViewModel) this.host.getViewModel());
        Object[] args = new Object[0];
        Logger2.root.debug("On handle video frame", args);
    }

    public VideoFrameHandler(HostActivity hostActivity) {
        this.host = hostActivity;
    }
}
