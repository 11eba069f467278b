/*
 * Lists two camera choices, coded 0 and 1 in declaration order.
 */
package app.media.config;

public enum CameraId implements MediaSetting {
    CAMERA1(0),CAMERA2(1);

    public int code;

    CameraId(int code) {
        this.code = code;
    }
}
