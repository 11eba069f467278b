/*
 * Wraps one holder object whose real type depends on which interface is called. invoke treats it
 * as a ClientHolder and passes its state to the listener's p. then treats it as a config update
 * and returns an already completed task carrying it. onFrame treats it as a VideoSource and
 * forwards each frame to VideoSource.d. Each instance must be built with the object type its
 * caller's interface expects, or the cast throws ClassCastException.
 */
package app.core;

import app.callbacks2.ClientHolder;

import org.otwebrtc.VideoFrame;
import org.otwebrtc.VideoSink;
import org.otwebrtc.VideoSource;

public final class FrameSinkAdapter implements DatabaseTransaction.DatabaseProducer, playerutil.ListenerSet.Event, source.SourceEvents.Listener, tasks.Continuation, VideoSink {
    /**
     * The cast target differs per method, so this holder must match the single interface the
     * instance is used through.
     */
    public final Object holder;

    @Override
    public void invoke(Object object) {
        ClientHolder clientHolder = (ClientHolder) this.holder;
        com.google.android.exoplayer2.v.c_2 listener = (com.google.android.exoplayer2.v.c_2) object;
        int i = com.google.android.exoplayer2.j_2.H;
        listener.p(clientHolder.state);
    }

    @Override
    public tasks.Task then(Object object) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 configUpdate = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.holder;
        config.ConfigSnapshot snapshot = (config.ConfigSnapshot) object;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        // The incoming snapshot is ignored, and the task completes immediately with the held
        // update.
        return tasks.Tasks.forResult(configUpdate);
    }

    public FrameSinkAdapter(Object object) {
        this.holder = object;
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Forwards every frame synchronously on the caller's thread.
        VideoSource.d((VideoSource) this.holder, videoFrame);
    }
}
