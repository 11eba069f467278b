// Stand-in for the video-call service's session server (which can't be had): the routes the OpenTok
// SDK stand-in (com.opentok.android.Session) calls to join a support call, publish into it and leave.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * A customer joins a call (BackendState.startSupportCall) with its token; a wrong token is refused
 * (403). A joined connection publishes and removes its own streams and leaves with them.
 */
final class OpenTokApiHandler {

    private final BackendState state;

    OpenTokApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/opentok/sessions/{sessionId}/connect", this::connect);
        router.on("POST", "/opentok/sessions/{sessionId}/streams", this::publish);
        router.on("GET", "/opentok/sessions/{sessionId}/streams", this::streams);
        router.on("POST", "/opentok/sessions/{sessionId}/streams/{streamId}/delete", this::unpublish);
        router.on("POST", "/opentok/sessions/{sessionId}/disconnect", this::disconnect);
    }

    private CallSession session(Call call) {
        CallSession session = state.callSessions.get(call.path("sessionId"));
        if (session == null) throw ApiError.notFound("Session");
        return session;
    }

    /** The connection named in the body, which must have joined the session. */
    private String joined(CallSession session, Call call) {
        String connectionId = call.required("connectionId");
        if (!session.connections.contains(connectionId)) {
            throw new ApiError(403, "ot-not_connected", "The connection has not joined the session");
        }
        return connectionId;
    }

    private Object connect(Call call) {
        CallSession session = session(call);
        if (!session.token.equals(call.string("token"))) {
            throw new ApiError(403, "ot-invalid_token", "The token does not belong to the session");
        }
        String connectionId = state.randomId();
        session.connections.add(connectionId);
        JsonObject answer = new JsonObject();
        answer.addProperty("connectionId", connectionId);
        answer.add("streams", streamsOfOthers(session, connectionId));
        return answer;
    }

    /** The streams the other connections publish now (GET ?connectionId=), as a joined connection sees them. */
    private Object streams(Call call) {
        CallSession session = session(call);
        String connectionId = call.query("connectionId");
        if (connectionId == null || !session.connections.contains(connectionId)) {
            throw new ApiError(403, "ot-not_connected", "The connection has not joined the session");
        }
        JsonObject answer = new JsonObject();
        answer.add("streams", streamsOfOthers(session, connectionId));
        return answer;
    }

    private static JsonArray streamsOfOthers(CallSession session, String connectionId) {
        JsonArray streams = new JsonArray();
        for (CallSession.Stream s : session.streamsOfOthers(connectionId)) {
            JsonObject json = new JsonObject();
            json.addProperty("streamId", s.streamId);
            json.addProperty("name", s.name);
            json.addProperty("hasAudio", s.hasAudio);
            json.addProperty("hasVideo", s.hasVideo);
            streams.add(json);
        }
        return streams;
    }

    private Object publish(Call call) {
        CallSession session = session(call);
        String connectionId = joined(session, call);
        Boolean audio = call.bool("hasAudio");
        Boolean video = call.bool("hasVideo");
        CallSession.Stream stream = session.publish(state.randomId(), connectionId, null,
                audio == null || audio, video == null || video);
        JsonObject answer = new JsonObject();
        answer.addProperty("streamId", stream.streamId);
        return answer;
    }

    private Object unpublish(Call call) {
        CallSession session = session(call);
        String connectionId = joined(session, call);
        CallSession.Stream stream = session.streams.get(call.path("streamId"));
        if (stream == null || !stream.connectionId.equals(connectionId)) throw ApiError.notFound("Stream");
        session.streams.remove(stream.streamId);
        return null;
    }

    private Object disconnect(Call call) {
        CallSession session = session(call);
        session.leave(joined(session, call));
        return null;
    }
}
