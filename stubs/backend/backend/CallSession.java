// Stand-in for the video-call service's session server (which can't be had): one support call, the
// connections joined to it and the streams they publish (the app reaches it through the OpenTok
// SDK stand-in, com.opentok.android.Session).
package backend;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A support call: its session id, the token a customer joins it with, and, once the support agent
 * has joined, the agent's stream. Each connection publishes its own streams.
 */
public final class CallSession {

    /** A published stream: who publishes it and what it carries. */
    public static final class Stream {
        public final String streamId;
        public final String connectionId;
        public final String name;
        public final boolean hasAudio;
        public final boolean hasVideo;

        Stream(String streamId, String connectionId, String name, boolean hasAudio, boolean hasVideo) {
            this.streamId = streamId;
            this.connectionId = connectionId;
            this.name = name;
            this.hasAudio = hasAudio;
            this.hasVideo = hasVideo;
        }
    }

    public final String sessionId;
    public final String token;
    /** Joined connections (the agent's first). */
    public final Set<String> connections = new LinkedHashSet<>();
    /** Published streams by id, in the order they were published. */
    public final Map<String, Stream> streams = new LinkedHashMap<>();

    CallSession(String sessionId, String token) {
        this.sessionId = sessionId;
        this.token = token;
    }

    /** The streams published by other connections than this one. */
    public synchronized java.util.List<Stream> streamsOfOthers(String connectionId) {
        java.util.List<Stream> list = new java.util.ArrayList<>();
        for (Stream s : streams.values()) if (!s.connectionId.equals(connectionId)) list.add(s);
        return list;
    }

    synchronized Stream publish(String streamId, String connectionId, String name, boolean hasAudio, boolean hasVideo) {
        Stream stream = new Stream(streamId, connectionId, name, hasAudio, hasVideo);
        streams.put(streamId, stream);
        return stream;
    }

    /** The connection leaves (the agent hangs up with its own): its streams go with it. */
    public synchronized void leave(String connectionId) {
        connections.remove(connectionId);
        streams.values().removeIf(s -> s.connectionId.equals(connectionId));
    }
}
