/*
 * Lists flash modes, pairing each with integer code 0 through 3.
 */
package app.media.config;

public enum FlashMode implements MediaSetting {
    OFF(0),ON(1),AUTO(2),TORCH(3);

    public int code;

    FlashMode(int code) {
        this.code = code;
    }
}
