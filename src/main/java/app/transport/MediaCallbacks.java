/*
 * Eight preset instances of one callback class differ only by an integer kind, and the class
 * implements several single-method interfaces at once. Only the bundle-restoring method c reads
 * kind. It uses kind to choose what to rebuild from a Bundle: a playback schedule, a value with an
 * optional flag, a rating dispatched on its stored type, or, for every other kind, a key-to-entry
 * mapping. The lock-timeout handler, the activity-result handler, the extractor factory and the
 * JSON parser behave the same for every instance.
 */
package app.transport;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import callbacks.GroupCallbacks;
import callbacks.RatingCallbacks;
import callbacks.ValueCallbacks;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.f_2;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.x_2;
import com.google.common.collect.h_2;
import com.google.common.collect.j0_2;
import com.google.common.collect.p_2;
import com.google.common.collect.r_2;

import common.BundleUtils;
import common.Checks;

import container.StreamExtractor;

import core.DatabaseTransaction;

import docs.DocType;

import extractor.Extractor;
import extractor.ExtractorFactory;

import format.PayloadFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import json.JsonParsing;

import app.logging.Logger;

import mapping.TypeMapper;

import media.GroupKey;

import playback.PlaybackSchedule;

import tech.prirelix.global.feature.notifications.force.ForceUpdateActivity;

import text.Strings;

public final class MediaCallbacks implements DatabaseTransaction.DatabaseFunction, f_2.a_2, ExtractorFactory, JsonParsing.ObjectParser, androidx.activity.result.b_2 {

    /**
     * Preset instances. Kinds 2, 3 and 5 have their own branches in c, and kinds 1, 4, 6, 7 and 8
     * all take the default branch, which builds a TypeMapper.
     */
    public static final MediaCallbacks TYPE_1 = new MediaCallbacks(1);
    public static final MediaCallbacks TYPE_2 = new MediaCallbacks(2);
    public static final MediaCallbacks TYPE_3 = new MediaCallbacks(3);
    public static final MediaCallbacks TYPE_4 = new MediaCallbacks(4);
    public static final MediaCallbacks TYPE_5 = new MediaCallbacks(5);
    public static final MediaCallbacks TYPE_6 = new MediaCallbacks(6);
    public static final MediaCallbacks TYPE_7 = new MediaCallbacks(7);
    public static final MediaCallbacks TYPE_8 = new MediaCallbacks(8);

    public final int kind;

    public MediaCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Never returns. It always throws SynchronizationException with the incoming Throwable as its
     * cause, so callers see a lock timeout rather than the original failure. A non-Throwable
     * argument fails the cast first.
     */
    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        PayloadFormat payloadFormat = DatabaseTransaction.DEFAULT_FORMAT;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }

    /**
     * Logs how the forced update screen finished, by result code. 0 logs a cancel, 1 logs a
     * failure, and RESULT_OK (-1) logs a warning, since that screen is not meant to finish
     * successfully. Any other code is ignored.
     */
    @Override
    public void b(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int i = ForceUpdateActivity.DEFAULT_VALUE;
        int resultCode = result.a;
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode != 0) {
                if (resultCode == 1) {
                    Logger.root.log("[ForceUpdate] Force app update has failed");
                    return;
                }
                return;
            } else {
                Logger.root.log("[ForceUpdate] Force app update has been canceled");
                return;
            }
        }
        Logger.root.warn("[ForceUpdate]ForceUpdateActivity.onActivityResult received OK, app shouldn't navigate to this activity in this case at all");
    }

    /**
     * Rebuilds an object from a Bundle that was written with the same field keys. The branch comes
     * from kind, and any kind without its own case falls to the default.
     */
    @Override
    public f_2 c(Bundle bundle) {
        int currentKind = kind;
        // Each instance restores a different type from a bundle, selected by its kind.
        switch (currentKind) {
            // Segments are restored one by one through Segment.CREATOR. A missing list becomes an
            // empty array, so the schedule always receives an array and never null.
            case 5: {
                String segmentsKey = PlaybackSchedule.keyForField(1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(segmentsKey);
                PlaybackSchedule.Segment[] segments;
                if (parcelableArrayList == null) {
                    segments = new PlaybackSchedule.Segment[0];
                } else {
                    segments = new PlaybackSchedule.Segment[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        f_2.a_2<PlaybackSchedule.Segment> segmentCreator = PlaybackSchedule.Segment.CREATOR;
                        segments[i] = (PlaybackSchedule.Segment) ((GroupCallbacks) segmentCreator).c((Bundle) parcelableArrayList.get(i));
                    }
                }
                String startKey = PlaybackSchedule.keyForField(2);
                // A missing start time reads as 0, and a missing duration reads as the constant
                // below. A missing field 4 reads as 0, which is Bundle.getInt's default.
                long startTime = bundle.getLong(startKey, 0L);
                String durationKey = PlaybackSchedule.keyForField(3);
                return new PlaybackSchedule(null, segments, startTime, bundle.getLong(durationKey, -9223372036854775807L), bundle.getInt(PlaybackSchedule.keyForField(4)));
            }
            case 2: {
                // Field 0 must equal 0. A missing field reads as -1 and fails the check.
                Checks.checkArgument(bundle.getInt(n_2.a(0), -1) == 0);
                String ratedKey = n_2.a(1);
                // Field 2 is read only when field 1 is true. Otherwise the no-argument constructor
                // is used.
                return bundle.getBoolean(ratedKey, false) ? new n_2(bundle.getBoolean(n_2.a(2), false)) : new n_2();
            }
            case 3: {
                f_2.a_2<x_2> ratingCreator = x_2.a;
                // The int stored under key Integer.toString(0, 36) picks the creator. Values 0 to
                // 3 each delegate to a different creator's c. Anything else throws
                // IllegalArgumentException, including -1 for a missing key.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType == 0) {
                    return (x_2) ((MediaCallbacks) n_2.d).c(bundle);
                }
                if (ratingType == 1) {
                    int typeConstant = com.google.android.exoplayer2.t_2.c;
                    return (x_2) ValueCallbacks.INSTANCE.c(bundle);
                }
                if (ratingType == 2) {
                    return (x_2) ((RatingCallbacks) a0_2.d).c(bundle);
                }
                if (ratingType == 3) {
                    return (x_2) ((DocType) com.google.android.exoplayer2.c0_2.d).c(bundle);
                }
                throw new IllegalArgumentException(Strings.concat(44, "Encountered unknown rating type: ", ratingType));
            }
            default: {
                // Entries are read back as a list through Entry.CREATOR. Each entry is then stored
                // under its own key in the alternating key and entry array.
                TypeMapper typeMapper = TypeMapper.DEFAULT;
                f_2.a_2 entryCreator = TypeMapper.Entry.CREATOR;
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.a_2 emptyList = r_2.b;
                List entries = BundleUtils.fromBundleList(entryCreator, parcelableArrayList2, j0_2.e);
                // Keys and entries alternate in this array, which backs the resulting map.
                Object[] keysAndValues = new Object[8];
                int size = 0;
                for (int i = 0; i < ((j0_2) entries).d; i++) {
                    TypeMapper.Entry entry = (TypeMapper.Entry) ((j0_2) entries).get(i);
                    GroupKey key = entry.key;
                    int newSize = size + 1;
                    int requiredLength = newSize * 2;
                    // Grows only when the next pair does not fit. With the starting length 8, four
                    // pairs fit, and the fifth entry needs 10 slots, so the array is copied to the
                    // length that p_2.b_2.a(8, 10) returns.
                    if (requiredLength > keysAndValues.length) {
                        keysAndValues = Arrays.copyOf(keysAndValues, p_2.b_2.a(keysAndValues.length, requiredLength));
                    }
                    h_2.a(key, entry);
                    // Pair number size occupies slots 2*size and 2*size+1. For example, the third
                    // entry (size 2) goes to slots 4 and 5.
                    int index = size * 2;
                    keysAndValues[index] = key;
                    keysAndValues[index + 1] = entry;
                    size = newSize;
                }
                // The pair count is passed with the array because the array can be longer than
                // 2*size. For example, one entry still leaves an array of length 8.
                return new TypeMapper(com.google.common.collect.k0_2.n(size, keysAndValues));
            }
        }
    }

    /**
     * Ignores the URI and the response headers. Every call returns a new one-element array holding
     * a freshly made StreamExtractor, so streams never share an extractor.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new StreamExtractor(1, 0, 112800)};
    }

    /**
     * Delegates to JsonParsing.parseObject, and kind plays no part.
     */
    @Override
    public Object parse(JsonReader jsonReader) {
        return JsonParsing.parseObject(jsonReader);
    }
}
