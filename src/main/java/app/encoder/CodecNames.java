/*
 * Lists the codec names the device can encode, as reported by the platform codec list, excluding
 * decoders. The list is filtered either to one requested codec or to any known VideoCodec. Results
 * pass through a TreeSet ordered by priority, which removes duplicates when several encoders
 * support the same type.
 */
package app.encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import requests.EncoderRequest;

import java.util.Arrays;
import java.util.TreeSet;

public class CodecNames {
    public static String[] listSupportedCodecs(EncoderRequest r) {
        TreeSet<String> result = new TreeSet<>(CodecNameComparator.INSTANCE);
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            VideoCodec requestedCodec = r.codec;

            // Software encoders are skipped.
            if (!info.isEncoder() || info.getName().startsWith("OMX.google."))
                continue;

            for (String mime : info.getSupportedTypes()) {

                // With a requested codec, only that codec's name can be added, at most once.
                // Otherwise each known MIME type is mapped back to its codec name.
                if (requestedCodec != null) {
                    if (mime.equals(requestedCodec.mimeType)) {
                        result.add(requestedCodec.codecName);
                    }
                } else if (VideoCodec.mimeTypes.contains(mime)) {
                    boolean found = false;
                    for (VideoCodec codec : VideoCodec.values()) {
                        if (codec.mimeType.equals(mime)) {
                            result.add(codec.codecName);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        throw new IllegalArgumentException(mime.concat(" is incorrect encoder name"));
                    }
                }
            }
        }
        // Converts the set to a String array in priority order, e.g. ["h265", "h264"] when both
        // types are found, or an empty array when none are.
        return Arrays.copyOf(result.toArray(), result.size(), String[].class);
    }
}
