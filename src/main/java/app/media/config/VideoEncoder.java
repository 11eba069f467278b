/*
 * Lists video encoder choices, pairing each with integer code 0 through 2.
 */
package app.media.config;

public enum VideoEncoder implements MediaSetting {
    DEVICE_DEFAULT(0), H_263(1), H_264(2);

    public int code;

    VideoEncoder(int code) {
        this.code = code;
    }
}
