/*
 * Lists preview surface kinds, pairing each with integer code 0 through 2.
 */
package app.media.config;

public enum PreviewType implements MediaSetting {
    SURFACE(0),
    TEXTURE(1),
    GL_SURFACE(2);

    public int code;

    PreviewType(int code) {
        this.code = code;
    }
}
