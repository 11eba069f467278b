/*
 * Timestamp plus raw bytes, bitmap or thumbnail of a frame chosen by offset.
 */
package camera.api;

import android.graphics.Bitmap;

public interface FrameSource {
    long getTimestamp();

    byte[] getFrameBytes(int frameOffset);

    Bitmap getFrame(int frameOffset);

    Bitmap getThumbnail(int frameOffset);
}
