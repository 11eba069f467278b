/*
 * Lists audio encoder choices, pairing each with integer code 0 through 3.
 */
package app.media.config;

public enum AudioEncoder implements MediaSetting {
    DEVICE_DEFAULT(0), AAC(1), HE_AAC(2), AAC_ELD(3);

    public int code;

    AudioEncoder(int code) {
        this.code = code;
    }
}
