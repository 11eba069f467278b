/*
 * Read-only facing, size, orientation and zoom level of a camera session.
 */
package camera.api;

import com.iproov.sdk.cameray.Orientation;

public interface CameraCharacteristicsProvider {
    CameraFacing getFacing();

    Size getSize();

    Orientation getOrientation();

    Float getZoomLevel();
}
