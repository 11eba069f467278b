/*
 * Wraps one deferred action as a Runnable. The constructor stores a target, an argument and a
 * kind. run() casts both objects to the types that kind expects and makes the matching call. The
 * actions are: handing an exception to a renderer, reading a counter under a lock, adding
 * listeners, closing a camera behind a semaphore, forwarding stats, handing a runnable to a
 * renderer, and giving a list to a contacts view.
 */
package app.dispatch3;

import com.google.android.exoplayer2.drm.c_2;
import com.iproov.sdk.cameray.if__2;
import com.opentok.android.PublisherKit;
import com.opentok.android.SubscriberKit;

import platform.AndroidVersion;
import platform.DocType;

import events.CardStyle;
import events.SnsEventHost;

import verify.ErrorCallback;

import collect.CollectionUtils2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.otwebrtc.EglRenderer;

import capture.CaptureEvent;

import closing.CameraCloser;

import binding.ContactsBinding;

import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment;

public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * The parameters come in the order target, argument, kind. If the kind and the runtime types
     * disagree, run() fails with a ClassCastException.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                Exception exception = (Exception) this.argument;
                com.google.android.exoplayer2.audio.a_2 renderer = dispatcher.b;
                int sdkInt = AndroidVersion.SDK_INT;
                renderer.V(exception);
                return;
            }
            case 2:
                c_2.a_2 handler = (c_2.a_2) this.target;
                ((c_2) this.argument).J(handler.a, handler.b);
                return;
            case 3:
                DocType this_getKnownRefreshRate = (DocType) this.target;
                DocType.Callback callback = (DocType.Callback) this.argument;
                int count;
                // The count is read while the lock is held, but the callback is called after the
                // lock is released, so the callback never runs while holding it.
                synchronized (this_getKnownRefreshRate.lock) {
                    count = this_getKnownRefreshRate.count;
                }
                callback.onResult(count);
                return;
            case 4: {
                CardStyle.Holder this_addController = (CardStyle.Holder) this.target;
                SnsEventHost listener = (SnsEventHost) this.argument;
                CardStyle owner = this_addController.owner;
                int sdkInt = AndroidVersion.SDK_INT;
                owner.handle(listener);
                return;
            }
            case 5:
                CameraCloser this_close = (CameraCloser) this.target;
                Runnable runnable = (Runnable) this.argument;
                String tag = CameraCloser.TAG;
                Objects.requireNonNull(this_close);
                try {
                    // This waits at most 5000 ms for a permit. On timeout, the error listener is
                    // told, and neither releaseCamera nor the runnable is called. The runnable
                    // runs only after releaseCamera returns.
                    if (!this_close.lock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                        ((ErrorCallback) this_close.listener).onError(new RuntimeException("Time out waiting to lock camera closing."));
                    } else {
                        this_close.releaseCamera();
                        runnable.run();
                    }
                    return;
                } catch (InterruptedException e) {
                    ((ErrorCallback) this_close.listener).onError(new if__2("Failed to close camera", e));
                    return;
                }
            case 6:
                ((CaptureEvent) this.target).addListener((CaptureEvent.CaptureEventListener) this.argument);
                return;
            case 7:
                PublisherKit.c((PublisherKit) this.target, (PublisherKit.PublisherAudioStats[]) this.argument);
                return;
            case 8:
                SubscriberKit.p((SubscriberKit) this.target, (SubscriberKit.SubscriberAudioStats) this.argument);
                return;
            case 9:
                EglRenderer.g((EglRenderer) this.target, (Runnable) this.argument);
                return;
            default:
                // Kind 0 and every value not listed above land in this branch.
                FenbeRenContactsFragment this_submitContacts = (FenbeRenContactsFragment) this.target;
                List list = (List) this.argument;
                ((ContactsBinding) this_submitContacts.binding).contacts.setItems(CollectionUtils2.copyOf(list));
                return;
        }
    }
}
