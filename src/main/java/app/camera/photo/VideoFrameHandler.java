/*
 * Frame processor that, for each camera frame delivered, requires the host activity's view model
 * to be non-null and writes one debug log line. The frame's contents are not read.
 */
package app.camera.photo;

import java.util.Objects;

import app.logging.Logger;
import androidx.annotation.NonNull;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

public final class VideoFrameHandler implements FrameProcessor {
    public final CameraPhotoActivity host;

    @Override
    public final void process(@NonNull Frame videoFrame) {
        Objects.requireNonNull((CameraViewModel) this.host.getViewModel());
        Object[] args = new Object[0];
        Logger.root.debug("On handle video frame", args);
    }

    public VideoFrameHandler(CameraPhotoActivity hostActivity) {
        this.host = hostActivity;
    }
}
