/*
 * Lists a two-state setting, off coded 0 and on coded 1.
 */
package app.media.config;

public enum OnOffSetting implements MediaSetting {
    OFF(0),ON(1);

    public int code;

    OnOffSetting(int code) {
        this.code = code;
    }
}
