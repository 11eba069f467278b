// Stand-in for Stream of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
// One audio/video stream published to a session.
package com.opentok.android;

public class Stream {

    private final String streamId;
    private final String name;
    private final boolean hasAudio;
    private final boolean hasVideo;

    Stream(String streamId, String name, boolean hasAudio, boolean hasVideo) {
        this.streamId = streamId;
        this.name = name;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
