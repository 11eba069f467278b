// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/PasscodeApi
// (forgotten passcode: SMS code, then a new passcode hash).
package backend;

import com.google.gson.JsonObject;

/** Forgotten passcode: initiate (code to the phone), verify the code, store the new passcode hash. */
final class PasscodeApiHandler {

    static final String FORGOTTEN_PASSCODE = "forgotten-passcode";

    private final BackendState state;

    PasscodeApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/auth/initiate-forgotten-passcode", this::initiate);
        router.on("POST", "/external/v1/auth/verify-forgotten-passcode", this::verify);
        router.on("POST", "/external/v1/auth/finalize-change-passcode", this::finalizeChange);
    }

    private Object initiate(Call call) {
        Customer customer = state.authenticate(call);
        if (!customer.phoneVerified) throw ApiError.notFound("Phone number");
        return OnboardingApiHandler.otpId(state.issueOtp(customer.phoneNumber(), FORGOTTEN_PASSCODE, customer.userId));
    }

    private Object verify(Call call) {
        Customer customer = state.authenticate(call);
        BackendState.Otp otp = state.otp(call.required("otpId"), FORGOTTEN_PASSCODE);
        if (!customer.userId.equals(otp.userId)) throw ApiError.notFound("OTP");
        state.checkOtp(otp, call.required("otpCode"));
        BackendState.Identification id = state.newIdentification(customer.userId, FORGOTTEN_PASSCODE);
        id.verified = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    /** Stores the new passcode hash for the installation and answers new tokens. */
    private Object finalizeChange(Call call) {
        BackendState.Identification id = state.identification(call.required("identificationToken"), FORGOTTEN_PASSCODE);
        Customer customer = state.customer(id.userId);
        customer.installationId = call.required("installationId");
        customer.passcodeHash = call.required("hash");
        state.useUp(id);
        return state.issueTokens(customer);
    }
}
