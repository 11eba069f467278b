/*
 * A multi-interface callback object whose integer type is consulted only by the bundle-restoring
 * method c. Type 0 checks a stored int and rebuilds a t_2 from an optional float; other types
 * rebuild a d0_2.b_2 from keys f(0) through f(4), using AdState.NONE when no ad bundle is stored.
 * f gives the two tab positions their labels from string resources, and extract reports the app's
 * targetSdkVersion. The extractor factory methods return a single StreamExtractor, and compare
 * yields 1.0 when the first operand is less than the second.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import ads.AdState;
import creators.BundleCreator;
import expression.ExpressionConstants;
import lighting.ExpressionEvaluator;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import metadata.FrameDecoder;
import platforminfo.VersionComponent;
import playerutil.Assertions;
import playerutil.Consumer;
import stream.StreamExtractor;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.fenberen.request.RequestMoneyFragment;
import util.ObjectUtils;

public final class TabAndBundleHelper implements com.google.android.exoplayer2.f_2.a_2, Consumer, ExtractorsFactory,
        FrameDecoder.FramePredicate, VersionComponent.VersionExtractor,
        ExpressionEvaluator.Operator, com.google.android.material.tabs.c_2.b_2 {
    /**
     * TYPE_0 is the only shared constant that takes case 0 of c.
     */
    public static final TabAndBundleHelper TYPE_0 = new TabAndBundleHelper(0);
    public static final TabAndBundleHelper TYPE_1 = new TabAndBundleHelper(1);
    public static final TabAndBundleHelper TYPE_3 = new TabAndBundleHelper(3);
    public static final TabAndBundleHelper TYPE_4 = new TabAndBundleHelper(4);
    public static final TabAndBundleHelper TYPE_5 = new TabAndBundleHelper(5);
    public static final TabAndBundleHelper TYPE_6 = new TabAndBundleHelper(6);
    public static final TabAndBundleHelper TYPE_7 = new TabAndBundleHelper(7);
    public final int type;

    public TabAndBundleHelper(final int type) {
        this.type = type;
    }

    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new StreamExtractor()};
    }

    @Override
    public String extract(final Object context) {
        ApplicationInfo appInfo = ((Context) context).getApplicationInfo();
        // Unlike minSdkVersion, targetSdkVersion needs no API-level check; a missing
        // ApplicationInfo still gives an empty string.
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        switch (type) {
          case 0:
              {
                  int version = com.google.android.exoplayer2.t_2.c;
                  // Integer.toString(0, 36) is "0" and Integer.toString(1, 36) is "1". A missing
                  // int defaults to -1, which fails the check that requires exactly 1.
                  int speed = bundle.getInt(Integer.toString(0, 36), -1);
                  Assertions.checkArgument(speed == 1);
                  float value = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                  // A stored value of -1.0 cannot be told apart from a missing one, and both lead
                  // to the no-argument constructor.
                  return value == -1.0F ? new com.google.android.exoplayer2.t_2()
                          : new com.google.android.exoplayer2.t_2(value);
              }
          default:
              {
                  // When keys are absent, the index is 0, the duration is the unset marker, the
                  // position is 0 and placeholder is false.
                  int index = bundle.getInt(com.google.android.exoplayer2.d0_2.b_2.f(0), 0);
                  long durationUs = bundle.getLong(com.google.android.exoplayer2.d0_2.b_2.f(1),
                          -9223372036854775807L);
                  long positionUs = bundle.getLong(com.google.android.exoplayer2.d0_2.b_2.f(2), 0L);
                  boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.d0_2.b_2.f(3));
                  Bundle adBundle = bundle.getBundle(com.google.android.exoplayer2.d0_2.b_2.f(4));
                  // A missing ad bundle falls back to AdState.NONE rather than null.
                  AdState adState = adBundle != null
                          ? (AdState) ((BundleCreator) AdState.CREATOR).c(adBundle) : AdState.NONE;
                  com.google.android.exoplayer2.d0_2.b_2 period = new com.google.android.exoplayer2.d0_2.b_2();
                  period.g(null, null, index, durationUs, positionUs, adState, placeholder);
                  return period;
              }
        }
    }

    @Override
    public Extractor[] createExtractors(
            Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }

    @Override
    public void f(
            final TabLayout.g_2 tab, final int position) {
        // Only positions 0 and 1 have labels, and any other position throws IllegalStateException,
        // so the attached tab count must not exceed two.
        int defaultValue = RequestMoneyFragment.DEFAULT_VALUE;
        final int stringRes;
        switch (position) {
          case 0:
              stringRes = R.string.fenbeRen_label_myRequests;
              break;
          case 1:
              stringRes = R.string.fenbeRen_label_fromUsers;
              break;
          default:
              throw new IllegalStateException(ObjectUtils.format(
                      "unexpected TabLayout position: ", Integer.valueOf(position)).toString());
        }

        // The label is resolved through the parent view's resources, so a tab with no parent
        // throws before any text is set.
        HorizontalScrollView parent = tab.f;
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.a(parent.getResources().getText(stringRes));
    }

    @Override
    public void accept(final Object o) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) o).c();
    }

    @Override
    public boolean matchesLayout(final int first, final int second, final int third,
            final int fourth, final int size) {
        final FrameDecoder.FramePredicate defaultPredicate = FrameDecoder.DEFAULT_PREDICATE;
        return false;
    }

    @Override
    public double compare(double firstArg,
            char cmp, double secondArg) {
        String name = ExpressionConstants.NAME;
        // For example, compare(1, '<', 2) gives 1.0, while equal operands or a NaN give 0.0.
        return firstArg < secondArg ? 1.0 : 0.0;
    }
}
