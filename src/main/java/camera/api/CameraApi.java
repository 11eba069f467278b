/*
 * Selects between the android.hardware.Camera API and camera2 for descriptors and sessions.
 */
package camera.api;

public enum CameraApi {

    CAMERA1,

    CAMERA2
}
