/*
 * Describes one listed camera: the API, facing, sensor orientation and id CameraFactory needs.
 */
package camera.api;

public interface CameraDescriptor {
    CameraFacing getFacing();

    CameraApi getApi();

    int getSensorOrientation();

    String getCameraId();
}
