// Stand-in for PublisherKit of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    final boolean videoTrack;
    final BaseVideoRenderer renderer;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    PublisherListener listener;
    Stream stream;

    PublisherKit(Context context, boolean videoTrack) {
        this.videoTrack = videoTrack;
        this.renderer = new BaseVideoRenderer(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo && videoTrack;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    public Stream getStream() {
        return stream;
    }

    /** Stops capturing until onResume; there is no device capture in this stand-in. */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    boolean paused;
}
