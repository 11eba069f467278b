/*
 * One class implements several callback interfaces, and each shared constant carries an integer
 * type. Only the bundle-restoring method c branches on that type: type 0 rebuilds an
 * ExoPlaybackException from the Bundle, and any other type builds a d0_2.c_2 from two
 * binder-backed lists plus an int array of indices. The extractor factory methods return a single
 * ContainerExtractor. The comparison operator returns 1.0 when the first operand is greater than
 * the second.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.Map;

import compat.BundleCompat;
import container.ContainerExtractor;
import crypto.CryptoConfig;
import expression.ExpressionConstants;
import lighting.ExpressionEvaluator;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import playerutil.ListenerSet;

public final class ComponentFactory implements com.google.android.exoplayer2.f_2.a_2, ListenerSet.Event,
        com.google.android.exoplayer2.drm.d_2.b_2, ExtractorsFactory, ExpressionEvaluator.Operator {
    /**
     * None of the shared constants has type 0, so they all take the default branch of c; type 0 is
     * reached only through the public constructor.
     */
    public static final ComponentFactory TYPE_1 = new ComponentFactory(1);
    public static final ComponentFactory TYPE_3 = new ComponentFactory(3);
    public static final ComponentFactory TYPE_4 = new ComponentFactory(4);
    public static final ComponentFactory TYPE_5 = new ComponentFactory(5);

    public final int type;

    public ComponentFactory(int type) {
        this.type = type;
    }

    /**
     * Builds a new one-element array and extractor on each call, so two callers never receive the
     * same extractor instance.
     */
    public Extractor[] createDefaultExtractors() {
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        switch (type) {
            case 0:
                return new ExoPlaybackException(bundle);
            default:
                {
                    com.google.android.exoplayer2.f_2.a_2 entryCreator = com.google.android.exoplayer2.d0_2.d_2.u;
                    int i = 0;
                    // Two lists are read from binders with BundleCompat: the first under key s(0),
                    // converted with entryCreator, and the second under key s(1), converted with
                    // d0_2.b_2.h.
                    com.google.common.collect.r_2 entries = com.google.android.exoplayer2.d0_2.a(entryCreator,
                            BundleCompat.getBinder(bundle, com.google.android.exoplayer2.d0_2.s(0)));
                    com.google.common.collect.r_2 groups = com.google.android.exoplayer2.d0_2.a(
                            com.google.android.exoplayer2.d0_2.b_2.h,
                            BundleCompat.getBinder(bundle, com.google.android.exoplayer2.d0_2.s(1)));
                    int[] indices = bundle.getIntArray(com.google.android.exoplayer2.d0_2.s(2));
                    if (indices == null) {
                        // Without stored indices the natural order is used.
                        int count = ((com.google.common.collect.j0_2) entries).d;
                        // With three entries the loop fills {0, 1, 2}; with an empty list the
                        // array is empty and the loop does not run.
                        indices = new int[count];
                        for (; i < count; i++) {
                            indices[i] = i;
                        }
                    }
                    return new com.google.android.exoplayer2.d0_2.c_2(entries, groups, indices);
                }
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }

    @Override
    public double compare(double first, char operator, double second) {
        String name = ExpressionConstants.NAME;
        return first > second ? 1.0 : 0.0;
    }

    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.v.c_2) listener).o();
    }

    @Override
    public void release() {
        int mode = CryptoConfig.MODE;
    }
}
