/*
 * Orders codec names by VideoCodec priority, lowest first.
 */
package app.encoder;

import java.util.Comparator;

public final class CodecNameComparator implements Comparator {
    public static final CodecNameComparator INSTANCE = new CodecNameComparator();
    @Override
    public final int compare(Object first, Object second) {
        String firstName = (String)first;
        String secondName = (String)second;
        // Priorities are small, so the subtraction cannot overflow. h265 (priority 1) sorts before
        // h264 (priority 2), and unknown names throw.
        return VideoCodec.fromCodecName(firstName).priority - VideoCodec.fromCodecName(secondName).priority;
    }
}
