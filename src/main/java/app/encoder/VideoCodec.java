/*
 * Lists the supported video codecs with a short name, MIME type and sort priority, and maps short
 * names back to codecs.
 */
package app.encoder;

import java.util.HashSet;
import java.util.Set;

public enum VideoCodec {
    AVC("h264", "video/avc", 2),
    HEVC("h265", "video/hevc", 1),
    VP9("vp9", "video/x-vnd.on2.vp9", 3),
    VP8("vp8", "video/x-vnd.on2.vp8", 4);

    /**
     * Filled by the static block after the constants exist, so it holds all four MIME types for
     * lookups.
     */
    public static Set<String> mimeTypes = new HashSet<>();

    static {
        for (VideoCodec enc : VideoCodec.values()) {
            mimeTypes.add(enc.mimeType);
        }
    }

    public final String codecName;
    public final String mimeType;
    public final int priority;

    VideoCodec(String codecName, String mimeType, int priority) {
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.priority = priority;
    }

    public static VideoCodec fromCodecName(String codecName) {

        // A null or empty name falls back to AVC. Otherwise matching is exact and case-sensitive,
        // and an unknown name such as H264 throws IllegalArgumentException.
        if (codecName == null || codecName.isEmpty()) {
            return AVC;
        }

        for (VideoCodec encoder : VideoCodec.values()) {
            if (encoder.codecName.equals(codecName)) {
                return encoder;
            }
        }
        throw new IllegalArgumentException(codecName.concat(" is incorrect encoder name"));
    }
}
