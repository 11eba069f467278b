/*
 * Lists the two camera facings, back coded 0 and front 1.
 */
package app.media.config;

public enum CameraFacing implements MediaSetting {
    BACK(0),FRONT(1);

    public int code;

    CameraFacing(int code) {
        this.code = code;
    }
}
