// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/KycProviderApi
// (which identity-check SDK the prospect uses, and that SDK's access token or key).
package backend;

import com.google.gson.JsonObject;

/** The provider comes from BackendState.kycProvider; SDK tokens are issued per prospect and kept. */
final class KycProviderApiHandler {

    static final String KYC_SDK = "kyc-sdk";

    private final BackendState state;

    KycProviderApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/global-settings/kyc-provider", this::provider);
        router.on("POST", "/external/v1/onboarding/sumsub/access-token", this::sumsubToken);
        router.on("GET", "/external/v1/ixrerex/api/key/initiate", this::ixrerexKey);
    }

    private Object provider(Call call) {
        state.authenticate(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("provider", state.kycProvider);
        return dto;
    }

    /** A token for the identity-check SDK, bound to the prospect (the SDK's applicant is the userId). */
    private Object sumsubToken(Call call) {
        Customer c = state.authenticate(call);
        BackendState.Identification token = state.newIdentification(c.userId, KYC_SDK);
        JsonObject dto = new JsonObject();
        dto.addProperty("token", token.token);
        dto.addProperty("userId", c.userId);
        return dto;
    }

    private Object ixrerexKey(Call call) {
        Customer c = state.authenticate(call);
        BackendState.Identification token = state.newIdentification(c.userId, KYC_SDK);
        JsonObject dto = new JsonObject();
        dto.addProperty("token", token.token);
        dto.addProperty("secret", state.randomId());
        return dto;
    }
}
