/*
 * Lists audio channel choices, pairing each with integer code 0 through 3.
 */
package app.media.config;

public enum AudioChannelMode implements MediaSetting {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public int code;

    AudioChannelMode(int code) {
        this.code = code;
    }
}
