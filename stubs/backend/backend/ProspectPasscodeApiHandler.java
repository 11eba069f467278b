// Stand-in for the app's own backend (which can't be had): the passcode change of a prospect (a
// user still in onboarding) in the app's api/ProspectApi.
package backend;

import com.google.gson.JsonObject;

/**
 * As the customer's change: the current passcode hash of this installation answers an
 * identification token; the token, once, binds the new hash and answers new session tokens.
 */
final class ProspectPasscodeApiHandler {

    static final String PROSPECT_CHANGE_PASSCODE = "prospect-change-passcode";

    private final BackendState state;

    ProspectPasscodeApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/prospect/initiate-change-passcode", this::initiate);
        router.on("POST", "/external/v1/prospect/finalize-change-passcode", this::finalizeChange);
    }

    private Object initiate(Call call) {
        Customer prospect = state.authenticate(call);
        if (!call.required("installationId").equals(prospect.installationId)
                || !call.required("hash").equals(prospect.passcodeHash)) {
            throw ApiError.unauthorized(ApiError.BAD_CREDENTIALS, "Wrong passcode");
        }
        BackendState.Identification id = state.newIdentification(prospect.userId, PROSPECT_CHANGE_PASSCODE);
        id.verified = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    private Object finalizeChange(Call call) {
        Customer prospect = state.authenticate(call);
        BackendState.Identification id = state.identification(
                call.required("identificationToken"), PROSPECT_CHANGE_PASSCODE);
        if (!prospect.userId.equals(id.userId)) throw ApiError.notFound("Identification");
        prospect.installationId = call.required("installationId");
        prospect.passcodeHash = call.required("hash");
        state.useUp(id);
        return state.issueTokens(prospect);
    }
}
