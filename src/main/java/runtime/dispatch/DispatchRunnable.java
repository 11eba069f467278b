/*
 * Carries one deferred callback as a kind code plus two untyped arguments; run casts the arguments
 * according to kind and performs that callback. All three fields are final, so an instance can be
 * built on one thread and handed to any executor. Kinds 0 to 6 each expect a fixed pair of
 * argument types, and any other value falls to the default branch. A wrong kind or argument order
 * therefore fails with a ClassCastException only when run executes, not at construction.
 */
package runtime.dispatch;

import android.content.Context;
import android.graphics.Bitmap;

import com.iproov.sdk.IProov;
import com.opentok.android.MuteForcedInfo;
import com.opentok.android.OpentokError;
import com.opentok.android.Session;
import com.opentok.android.SubscriberKit;

import collect.ReadingCollector;
import errors.ErrorReporter;
import listeners.ResultListener;
import logging.Logger;
import perf.PerfPrefsCache;
import platform.AndroidVersion;
import readings.Reading;
import timing.TimePoint;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order is first, second, kind, which differs from the field order.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                QuestionnaireDef owner = (QuestionnaireDef)(this.first);
                Bitmap bitmap = (Bitmap)(this.second);
                owner.callback.onBitmap(bitmap);
                return;

            case 1:
                ErrorReporter.Callback callback = (ErrorReporter.Callback)(this.first);
                Exception exc = (Exception)(this.second);
                ErrorReporter reporter = callback.reporter;
                int sdkInt = AndroidVersion.sdkInt;
                reporter.reportError(exc);
                return;

            case 2:
                PerfPrefsCache cache = (PerfPrefsCache)(this.first);
                Context context = (Context)(this.second);
                // Fills the cache's preferences at most once. A null context leaves them null, so
                // a later run that has a context can still fill them.
                if (cache.preferences == null && context != null) {
                    cache.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;

            case 3:
                ReadingCollector collector = (ReadingCollector)(this.first);
                TimePoint time = (TimePoint)(this.second);
                Logger logger = ReadingCollector.logger;
                Reading reading = collector.collectReading(time);
                // A null reading is dropped rather than stored in the collector's list.
                if (reading != null) {
                    collector.readings.add(reading);
                }
                return;

            case 4:
                com.iproov.sdk.a_2 sdk = (com.iproov.sdk.a_2)(this.first);
                IProov.b_2 result = (IProov.b_2)(this.second);
                // The listener field is read and called while holding the first object's lock, so
                // the null check and the call see the same value.
                synchronized (sdk) {
                    ResultListener listener = sdk.a;
                    if (listener != null) {
                        listener.onResult(result);
                    }
                }
                return;

            case 5:
                Session.G((Session)(this.first), (MuteForcedInfo)(this.second));
                return;

            case 6:
                Session.k((Session)(this.first), (OpentokError)(this.second));
                return;

            // Any kind other than 0 through 6, for example 7 or -1, lands here and needs a
            // SubscriberKit and a String.
            default:
                SubscriberKit.c((SubscriberKit)(this.first), (String)(this.second));
                return;
        }
    }
}
