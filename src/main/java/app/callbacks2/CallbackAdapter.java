/*
 * Lets one stored target object serve four callback interfaces. Each callback casts target to the
 * one type it expects, so an instance works only for the callback that matches its target and
 * throws ClassCastException from the others. The Deferred handler pairs with
 * ViewCallback.codeWithId, which queues breadcrumb handlers on the same AnalyticsDeferredProxy
 * until this method replaces its DisabledBreadcrumbSource.
 */
package app.callbacks2;

import analytics.AnalyticsConnector;
import analyticsevents.BlockingEventLogger;
import analyticsevents.BreadcrumbReceiver;

import android.util.Log;

import app.component.EventLogger;

import breadcrumbs.BreadcrumbHandler;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import crashlytics.AnalyticsDeferredProxy;
import crashlytics.CrashlyticsAnalyticsListener;

import deferred.Deferred;
import deferred.Provider;

import io.intercom.android.sdk.UnreadConversationCountListener;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import playerutil.ListenerSet;

import support.SupportController;

public final class CallbackAdapter implements
        ListenerSet.Event,
        MediaCodecUtil.f_2,
        Deferred.DeferredHandler
        , UnreadConversationCountListener
{
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    // 1 if the decoder supports the format, 0 if it does not, -1 if the query failed
    @Override
    public int b(Object obj) {
        com.google.android.exoplayer2.m_2 format = (com.google.android.exoplayer2.m_2) this.target;
        com.google.android.exoplayer2.mediacodec.d_2 decoder = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // Starts at -1, so a DecoderQueryException thrown by the query leaves -1 as the result;
        // otherwise true gives 1 and false gives 0.
        int score = -1;
        try {
            score = decoder.e(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        return score;
    }

    @Override
    public void collectCrashLogs(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) this.target;
        Objects.requireNonNull(proxy);
        int index = 0;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        EventLogger eventLogger = new EventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        // Registration is tried under "clx" first, and under "crash" only if that returns null. If
        // both return null, the method ends without touching the proxy, so its earlier breadcrumb
        // source and event logger stay in place.
        AnalyticsConnector.ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            handle = connector.registerListener("crash", listener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            BlockingEventLogger blockingLogger = new BlockingEventLogger(eventLogger, 500, TimeUnit.MILLISECONDS);
            // Replaying the pending handlers and swapping breadcrumbSource happen under one lock
            // on the proxy, the same monitor that ViewCallback.codeWithId takes. A handler added
            // concurrently is therefore either in this snapshot or sent straight to the new
            // receiver.
            synchronized (proxy) {
                BreadcrumbHandler[] handlers = new BreadcrumbHandler[proxy.pendingHandlers.size()];
                proxy.pendingHandlers.toArray(handlers);
                int length = handlers.length;
                while (index < length) {
                    receiver.codeWithId(handlers[index]);
                    index++;
                }
                listener.breadcrumbReceiver = receiver;
                listener.originEventReceiver = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ClientHolder clientHolder = (ClientHolder) this.target;
        com.google.android.exoplayer2.v.c_2 playerListener = (com.google.android.exoplayer2.v.c_2) obj;
        // The same isLoading value goes to g first and then to n.
        playerListener.g(clientHolder.isLoading);
        playerListener.n(clientHolder.isLoading);
    }

    @Override
    public void onCountUpdate(int count) {
        ((SupportController) this.target).getUnreadCount().update(count);
    }
}
