// Stand-in for the app's own backend (which can't be had): the endpoint of the app's api/PushTokenApi
// (the push token of the customer's device).
package backend;

/** Keeps the push token the app sends for its installation. */
final class PushTokenApiHandler {

    private final BackendState state;

    PushTokenApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("PATCH", "/external/v1/onboarding/update-push-token", this::update);
    }

    private Object update(Call call) {
        Customer c = state.authenticate(call);
        c.pushTokens.put(call.required("installationId", "deviceId"), call.required("pushToken", "token"));
        return null;
    }
}
