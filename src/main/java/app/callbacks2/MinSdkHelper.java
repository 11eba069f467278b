/*
 * A multi-interface callback object whose integer type is consulted only by the bundle-restoring
 * method c. Type 0 rebuilds a PlaybackException; any other type rebuilds a d0_2.d_2 from values
 * stored under keys d(1) through d(13), with defaults for missing keys. extract reports the app's
 * minSdkVersion as text, the extractor factory methods return a single PacketExtractor, and
 * compare yields 1.0 only when both operands equal 1.0.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.PlaybackException;

import java.util.Map;

import expression.ExpressionConstants;
import lighting.ExpressionEvaluator;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import features.FeatureFlags;
import functional.Function;
import json.JsonParsers;
import model.Entry;
import platforminfo.VersionComponent;
import settings.Settings;
import settings.SettingsModule;
import stream.PacketExtractor;

public final class MinSdkHelper implements com.google.android.exoplayer2.f_2.a_2, ExtractorsFactory,
        VersionComponent.VersionExtractor, SettingsModule.Initializer, JsonParsers.ObjectReader,
        Function, ExpressionEvaluator.Operator {
    /**
     * None of these constants has type 0, so they all take the default branch of c.
     */
    public static final MinSdkHelper TYPE_1 = new MinSdkHelper(1);
    public static final MinSdkHelper TYPE_2 = new MinSdkHelper(2);
    public static final MinSdkHelper TYPE_3 = new MinSdkHelper(3);
    public static final MinSdkHelper TYPE_4 = new MinSdkHelper(4);
    public static final MinSdkHelper TYPE_5 = new MinSdkHelper(5);
    public static final MinSdkHelper TYPE_6 = new MinSdkHelper(6);
    public static final MinSdkHelper TYPE_7 = new MinSdkHelper(7);

    public final int type;

    public MinSdkHelper(final int type) {
        this.type = type;
    }

    @Override
    public String extract(final Object context) {
        ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        return appInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? String.valueOf(
                appInfo.minSdkVersion) : "";
    }

    @Override
    public Object apply(final Object o) {
        return ((Entry) o).get();
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        switch (type) {
          case 0:
              return new PlaybackException(bundle);
          default:
              {
                  // A missing nested item bundle leaves item null instead of failing.
                  Bundle itemBundle = bundle.getBundle(com.google.android.exoplayer2.d0_2.d_2.d(1));
                  com.google.android.exoplayer2.p_2.f_2 liveConfig = null;
                  com.google.android.exoplayer2.p_2 item = itemBundle != null
                          ? (com.google.android.exoplayer2.p_2) ((MediaItemBundleCreator) com.google.android.exoplayer2.p_2.f)
                          .c(itemBundle) : null;
                  // Each missing time key defaults to -9223372036854775807L, the same marker
                  // MediaPeriodHolder treats as unset.
                  long firstTimeMs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(2),
                          -9223372036854775807L);
                  long secondTimeMs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(3),
                          -9223372036854775807L);
                  long thirdTimeMs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(4),
                          -9223372036854775807L);
                  boolean seekable = bundle.getBoolean(com.google.android.exoplayer2.d0_2.d_2.d(5), false);
                  boolean dynamic = bundle.getBoolean(com.google.android.exoplayer2.d0_2.d_2.d(6), false);
                  Bundle liveConfigBundle = bundle.getBundle(com.google.android.exoplayer2.d0_2.d_2.d(7));
                  // liveConfig stays null when no live configuration bundle is stored.
                  if (liveConfigBundle != null) {
                      com.google.android.exoplayer2.p_2.f_2 unsetConfig = com.google.android.exoplayer2.p_2.f_2.f;
                      liveConfig = (com.google.android.exoplayer2.p_2.f_2) LiveConfigBundleCreator.INSTANCE
                              .c(liveConfigBundle);
                  }
                  boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.d0_2.d_2.d(8), false);
                  // When keys are absent, the default position, both indices and the offset fall
                  // back to 0, and the duration falls back to the unset marker.
                  long defaultPositionUs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(9), 0L);
                  long durationUs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(10),
                          -9223372036854775807L);
                  int firstIndex = bundle.getInt(com.google.android.exoplayer2.d0_2.d_2.d(11), 0);
                  int lastIndex = bundle.getInt(com.google.android.exoplayer2.d0_2.d_2.d(12), 0);
                  long offsetUs = bundle.getLong(com.google.android.exoplayer2.d0_2.d_2.d(13), 0L);
                  com.google.android.exoplayer2.d0_2.d_2 entry = new com.google.android.exoplayer2.d0_2.d_2();
                  entry.e(com.google.android.exoplayer2.d0_2.d_2.s, item, null, firstTimeMs, secondTimeMs,
                          thirdTimeMs, seekable, dynamic, liveConfig, defaultPositionUs, durationUs, firstIndex,
                          lastIndex, offsetUs);
                  // The placeholder flag is assigned after e, so any value e leaves in l is
                  // replaced by the stored flag.
                  entry.l = placeholder;
                  return entry;
              }
        }
    }

    @Override
    public Object parseJson(JsonReader input) {
        // Delegates to JsonParsers.readEntry using the caller's reader.
        return JsonParsers.readEntry(input);
    }

    @Override
    public void configure(Settings registry) {
        int mode = FeatureFlags.DEFAULT_MODE;
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new PacketExtractor()};
    }

    @Override
    public Extractor[] createExtractors(
            Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }

    @Override
    public double compare(double first,
            char second, double third) {
        String name = ExpressionConstants.NAME;
        // The operator is ignored. For example, compare(1, 'x', 1) gives 1.0, while compare(1,
        // 'x', 2) gives 0.0, as does any NaN operand.
        return 1.0 != first || 1.0 != third ? 0.0 : 1.0;
    }
}
