/*
 * Lists grid overlay choices, each paired with integer code 0 through 3.
 */
package app.media.config;

public enum GridMode implements MediaSetting {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public int code;

    GridMode(int code) {
        this.code = code;
    }
}
