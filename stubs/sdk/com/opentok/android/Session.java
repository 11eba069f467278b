// Stand-in for Session of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
// The session server is the backend stand-in (system property prirelix.api.url):
//   POST /opentok/sessions/{sessionId}/connect   {apiKey, token} -> {"connectionId", "streams":[{"streamId","name","hasAudio","hasVideo"}]}
//   POST /opentok/sessions/{sessionId}/streams   {connectionId, hasAudio, hasVideo} -> {"streamId"}
//   POST /opentok/sessions/{sessionId}/streams/{streamId}/delete {connectionId}
//   POST /opentok/sessions/{sessionId}/disconnect {connectionId}
//   GET  /opentok/sessions/{sessionId}/streams?connectionId= -> {"streams":[...]} (the others' streams now)
// connect reports onConnected and then each stream the server holds; a refusal reports onError.
// While connected it asks the server every POLL_MS for the others' streams and reports a new one
// with onStreamReceived and one that is gone (its publisher left) with onStreamDropped.
// Listeners are called on the main thread.
package com.opentok.android;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONArray;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import sdkstub.BackendHttp;

/**
 * Sends each call to the backend through BackendHttp on its executor and posts the replies to the
 * main-thread handler before they reach the listeners. connectionId is set by a successful connect
 * and cleared by disconnect, so publish and subscribe report an error if called before connect has
 * answered. Each poll schedules the next one only while the same connection is current and the
 * server still answers.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class SessionOptions {
        public boolean useTextureViews() {
            return false;
        }
    }

    private final Context context;
    private final String apiKey;
    private final String sessionId;
    private final SessionOptions options;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SessionListener listener;
    private volatile String connectionId;
    private static final long POLL_MS = 1000;
    /** The others' streams reported so far, by id (main thread only). */
    private final Map<String, Stream> remote = new LinkedHashMap<>();

    Session(Context context, String apiKey, String sessionId, SessionOptions options) {
        this.context = context;
        this.apiKey = apiKey;
        this.sessionId = sessionId;
        this.options = options;
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;
        private SessionOptions options = new SessionOptions();

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Builder sessionOptions(SessionOptions options) {
            this.options = options;
            return this;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId, options);
        }
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void connect(String token) {
        BackendHttp.EXECUTOR.execute(() -> {
            try {
                JSONObject answer = BackendHttp.post(path("/connect"), new JSONObject().put("apiKey", apiKey).put("token", token));
                connectionId = answer.getString("connectionId");
                JSONArray streams = answer.optJSONArray("streams");
                main.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    listener.onConnected(this);
                    report(streams);
                    main.postDelayed(this::poll, POLL_MS);
                });
            } catch (Exception e) {
                OpentokError.ErrorCode code = e instanceof BackendHttp.HttpError && ((BackendHttp.HttpError) e).code == 403
                        ? OpentokError.ErrorCode.AuthorizationFailure : OpentokError.ErrorCode.ConnectionFailed;
                fail(new OpentokError(OpentokError.Domain.SessionErrorDomain, code, e.getMessage()));
            }
        });
    }

    public void publish(PublisherKit publisher) {
        String connection = connectionId;
        if (connection == null) {
            fail(new OpentokError(OpentokError.Domain.SessionErrorDomain, OpentokError.ErrorCode.SessionStateFailed, "Session is not connected"));
            return;
        }
        BackendHttp.EXECUTOR.execute(() -> {
            try {
                JSONObject answer = BackendHttp.post(path("/streams"), new JSONObject().put("connectionId", connection)
                        .put("hasAudio", publisher.getPublishAudio()).put("hasVideo", publisher.getPublishVideo()));
                Stream stream = new Stream(answer.getString("streamId"), null, publisher.getPublishAudio(), publisher.getPublishVideo());
                main.post(() -> {
                    publisher.stream = stream;
                    if (publisher.listener != null) {
                        publisher.listener.onStreamCreated(publisher, stream);
                    }
                });
            } catch (Exception e) {
                OpentokError error = new OpentokError(OpentokError.Domain.PublisherErrorDomain, OpentokError.ErrorCode.SessionPublishFailed, e.getMessage());
                main.post(() -> {
                    if (publisher.listener != null) {
                        publisher.listener.onError(publisher, error);
                    }
                });
            }
        });
    }

    public void unpublish(PublisherKit publisher) {
        String connection = connectionId;
        if (publisher == null || publisher.stream == null || connection == null) {
            return;
        }
        Stream stream = publisher.stream;
        publisher.stream = null;
        BackendHttp.EXECUTOR.execute(() -> {
            try {
                BackendHttp.post(path("/streams/" + Uri.encode(stream.getStreamId()) + "/delete"), new JSONObject().put("connectionId", connection));
            } catch (Exception ignored) {
                // The stream is gone from this side whatever the server answered.
            }
        });
        if (publisher.listener != null) {
            publisher.listener.onStreamDestroyed(publisher, stream);
        }
    }

    public void subscribe(SubscriberKit subscriber) {
        if (subscriber == null) {
            return;
        }
        if (connectionId == null) {
            if (subscriber.listener != null) {
                subscriber.listener.onError(subscriber, new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                        OpentokError.ErrorCode.SessionSubscribeFailed, "Session is not connected"));
            }
            return;
        }
        // Only tells the listener it is connected; no audio or video is received here, unlike the
        // OpenTok SDK, whose subscriber plays the stream's media.
        main.post(() -> {
            if (subscriber.listener != null) {
                subscriber.listener.onConnected(subscriber);
            }
        });
    }

    /**
     * Does nothing in this stub, unlike the OpenTok SDK, where it pauses the video of the
     * session's subscribers while the activity is paused.
     */
    public void onPause() {
    }

    public void disconnect() {
        String connection = connectionId;
        connectionId = null;
        if (connection == null) {
            return;
        }
        BackendHttp.EXECUTOR.execute(() -> {
            try {
                BackendHttp.post(path("/disconnect"), new JSONObject().put("connectionId", connection));
            } catch (Exception ignored) {
                // Disconnected on this side whatever the server answered.
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onDisconnected(this);
                }
            });
        });
    }

    /** Reports the streams in the server's list that are new, then those no longer in it. */
    private void report(JSONArray streams) {
        Set<String> now = new HashSet<>();
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject item = streams.optJSONObject(i);
            String id = item.optString("streamId");
            now.add(id);
            if (!remote.containsKey(id)) {
                Stream stream = new Stream(id, item.optString("name"), item.optBoolean("hasAudio", true), item.optBoolean("hasVideo", true));
                remote.put(id, stream);
                listener.onStreamReceived(this, stream);
            }
        }
        for (String id : new HashSet<>(remote.keySet())) {
            if (!now.contains(id)) {
                listener.onStreamDropped(this, remote.remove(id));
            }
        }
    }

    private void poll() {
        String connection = connectionId;
        if (connection == null) {
            return;
        }
        BackendHttp.EXECUTOR.execute(() -> {
            try {
                JSONArray streams = BackendHttp.get(path("/streams?connectionId=" + Uri.encode(connection))).optJSONArray("streams");
                main.post(() -> {
                    if (listener == null || !connection.equals(connectionId)) {
                        return;
                    }
                    report(streams);
                    main.postDelayed(this::poll, POLL_MS);
                });
            } catch (Exception ignored) {
                // The server no longer answers for this connection: nothing more is learnt.
            }
        });
    }

    private String path(String suffix) {
        return "/opentok/sessions/" + Uri.encode(sessionId) + suffix;
    }

    private void fail(OpentokError error) {
        main.post(() -> {
            if (listener != null) {
                listener.onError(this, error);
            }
        });
    }
}
