/*
 * Wraps one storage object whose type depends on the constructor: an analytics sink, an ordered
 * list of path keyframes, or a set of libraries. Each method casts storage to the type it needs,
 * so an instance works only with the methods that match how it was built; any other call throws
 * ClassCastException. The static instance is the shared set-kind logger created in
 * VersionInfoFactory.
 */
package app.component;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;

import analytics.AnalyticsEventSink;
import animation.AnimatedFloat;
import events.EventListener;
import rendering.PathMeasureUtils;
import shapes.PathKeyframe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventLogger implements EventListener {

    /**
     * Volatile so that the double-checked creation in VersionInfoFactory publishes a fully built
     * logger.
     */
    public static volatile EventLogger instance;

    public final Object storage;

    public EventLogger(AnalyticsEventSink sink) {
        storage = sink;
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        ((AnalyticsEventSink) this.storage).logEvent("clx", event, bundle);
    }

    public void apply(Path path) {
        // Walks the keyframe list from last to first, skipping null or hidden entries. Start and
        // end are divided by 100 and offset by 360, so values 25, 75 and 90 become 0.25, 0.75 and
        // 0.25.
        for (int i = ((List) storage).size() - 1; i >= 0; i--) {
            PathKeyframe keyframe = (PathKeyframe) ((List) storage).get(i);
            ThreadLocal<PathMeasure> measure = PathMeasureUtils.pathMeasure;
            if (keyframe != null && !keyframe.hidden) {
                PathMeasureUtils.applyTrimPath(path,
                        ((AnimatedFloat) keyframe.start).getFloatValue() / 100.0F,
                        ((AnimatedFloat) keyframe.end).getFloatValue() / 100.0F,
                        ((AnimatedFloat) keyframe.offset).getFloatValue() / 360.0F);
            }
        }
    }

    public Set snapshot() {
        synchronized ((Set) storage) {
            // Returns a read-only view backed by the set, so later additions show through it.
            return Collections.unmodifiableSet((Set) storage);
        }
    }

    // Kind 1 keeps an ordered list, any other kind a set.
    public EventLogger(int kind) {
        if (kind != 1) {
            storage = new HashSet<>();
            return;
        }
        storage = new ArrayList<>();
    }
}
