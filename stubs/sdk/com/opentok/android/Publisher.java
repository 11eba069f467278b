// Stand-in for Publisher of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    Publisher(Context context, boolean videoTrack) {
        super(context, videoTrack);
    }

    /** Switches between the front and the back camera. */
    public void cycleCamera() {
        frontCamera = !frontCamera;
    }

    boolean frontCamera = true;

    public static class Builder {
        private final Context context;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, videoTrack);
        }
    }
}
