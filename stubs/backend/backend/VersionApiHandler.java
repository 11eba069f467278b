// Stand-in for the app's own backend (which can't be had): the lowest app version it still serves
// (the app's api/VersionApi, asked when the app starts; an older app opens the forced update).
package backend;

import com.google.gson.JsonObject;

/** GET /external/v1/version?os=ANDROID answers the state's minimum version for that system. */
final class VersionApiHandler {

    private final BackendState state;

    VersionApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/version", this::version);
    }

    private Object version(Call call) {
        String os = call.query("os");
        if (os == null || os.isBlank()) throw ApiError.badRequest(ApiError.VALIDATION, "os is required");
        JsonObject answer = new JsonObject();
        answer.addProperty("os", os);
        answer.addProperty("version", state.minimumAppVersion);
        return answer;
    }
}
