/*
 * Mutable encoder settings with defaults for bitrate, frameRate and iFrameInterval.
 */
package app.encoder;

public class EncoderConfig {
    public Double quality;
    public Integer bitrate = 6144000;
    public String profile = null;
    public Integer frameRate = 30;
    public Integer iFrameInterval = 50;
}
