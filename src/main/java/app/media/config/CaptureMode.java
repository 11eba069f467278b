/*
 * Lists the capture modes, picture coded 0 and video coded 1.
 */
package app.media.config;

public enum CaptureMode implements MediaSetting {
    PICTURE(0),VIDEO(1);

    public int code;

    CaptureMode(int code) {
        this.code = code;
    }
}
