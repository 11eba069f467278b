/*
 * Operations each camera session implementation exposes, whichever API backs it, as returned by
 * CameraFactory.createCamera; Callback declares no methods of its own.
 */
package camera.api;

import android.graphics.RectF;
import android.graphics.SurfaceTexture;

public interface CameraSession {
    void open();

    void close();

    void setAutoFocus(boolean activate);

    void setPreviewArea(RectF previewArea);

    void setPreviewTexture(SurfaceTexture previewTexture);

    void runOnOpen(Runnable runnable);

    CameraApi getApi();

    CameraCharacteristicsProvider getCharacteristics();

    interface Callback {
    }
}
