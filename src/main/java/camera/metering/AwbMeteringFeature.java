/*
 * Auto-white-balance metering step. When started with a region, it writes that region into the
 * repeating capture request, but only if the camera reports support for at least one AWB region.
 * It then signals completion whether or not the region was applied.
 */
package camera.metering;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import engine.CameraRequestBuilder;
import logging.CameraLogger;
import session.CaptureSessionState;

public class AwbMeteringFeature extends BaseAwbFeature {

    public static final CameraLogger logger = new CameraLogger(AwbMeteringFeature.class.getSimpleName());

    public AwbMeteringFeature() {
        super(true);
    }

    @Override
    public void applyAwbRegion(CaptureSessionState state, MeteringRectangle region) {
        logger.log(2, "onStarted:", "with area:", region);
        // A characteristic that is not reported reads as 0, which skips the region update.
        int maxRegions = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        if (region != null && maxRegions > 0) {
            // Assumes the session state is a CameraRequestBuilder. The repeating request is
            // refreshed after set() so that the new region reaches the camera.
            CameraRequestBuilder requestBuilder = (CameraRequestBuilder)state;
            requestBuilder.requestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{region});
            requestBuilder.updateRepeatingRequest();
        }
        // Called on both paths with Integer.MAX_VALUE, so the step completes even when the region
        // is null or unsupported.
        complete(Integer.MAX_VALUE);
    }
}
