/*
 * Picks device encoders for the codec named in the settings, plus the first YUV 420 color format
 * the chosen encoder offers. The constructor scans the platform codec list once and keeps matching
 * encoders in list order. It stores the first as the main choice and the second, when present, as
 * a fallback.
 */
package app.encoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;

import settings.EncoderSettings;

public class CodecInfoSelector {

    public final EncoderSettings config;
    public final int colorFormat;

    public final MediaCodecInfo encoderInfo;
    public final MediaCodecInfo fallbackInfo;

    public CodecInfoSelector(EncoderSettings config) {
        this.config = config;
        VideoCodec codec = (VideoCodec) config.codec;
        ArrayList<MediaCodecInfo> infos = new ArrayList<>();

        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder()) {
                for (String type : info.getSupportedTypes()) {
                    if (type.equals(codec.mimeType)) {
                        infos.add(info);
                        // Stops at the first matching type so each encoder is added only once.
                        break;
                    }
                }
            }
        }
        // With no matching encoder, get(0) throws IndexOutOfBoundsException. Example: one match
        // gives index min(1, 0) = 0, so both fields hold the same encoder; three matches give
        // index 1.
        encoderInfo = infos.get(0);
        fallbackInfo = infos.get(Math.min(1, infos.size() - 1));

        MediaCodecInfo.CodecCapabilities capabilities = encoderInfo.getCapabilitiesForType(codec.mimeType);

        // First supported YUV 420 format, or -1 if none.
        int colorFormat = -1;
        // The break below leaves only the switch. The colorFormat == -1 test is what ends the
        // loop, so the encoder's own ordering decides which format wins.
        for (int i = 0; i < capabilities.colorFormats.length && colorFormat == -1; i++) {
            int format = capabilities.colorFormats[i];
            switch (format) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    colorFormat = format;
                    break;
            }
        }

        this.colorFormat = colorFormat;
    }


}
