/*
 * Lists image output formats, JPEG coded 0 and DNG coded 1.
 */
package app.media.config;

public enum ImageFormat implements MediaSetting {
    JPEG(0),DNG(1);

    public int code;

    ImageFormat(int code) {
        this.code = code;
    }
}
