// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/OnboardingApi
// (sign-up, phone OTP, login, session refresh, restore by email on a new device).
package backend;

import com.google.gson.JsonObject;

/** Sign-up, sign-in and session endpoints, answered from BackendState. */
final class OnboardingApiHandler {

    static final String SIGNUP_PHONE = "signup-phone";
    static final String RESTORE = "restore";
    static final String SIGNUP_EMAIL = "signup-email";
    static final String RESTORE_EMAIL = "restore-email";

    private final BackendState state;

    OnboardingApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/onboarding/initiate", this::initiate);
        router.on("POST", "/external/v1/onboarding/setup-mobile-phone", this::setupMobilePhone);
        router.on("POST", "/external/v1/onboarding/verify-mobile-phone", this::verifyMobilePhone);
        router.on("POST", "/external/v1/onboarding/resend-sms-otp", this::resendSmsOtp);
        router.on("POST", "/external/v1/onboarding/v2/update", this::update);
        router.on("POST", "/external/v1/onboarding/country-info", this::countryInfo);
        router.on("POST", "/external/v1/onboarding/register", this::registerPasscode);
        router.on("POST", "/external/v1/auth/login", this::login);
        router.on("POST", "/external/v1/auth/refresh-session", state::refresh);
        router.on("POST", "/external/v1/restore/by-email/v2/initiate", this::restoreInitiate);
        router.on("POST", "/external/v1/restore/by-email/resend-otp/{otpId}", this::restoreResendOtp);
        router.on("POST", "/external/v1/restore/by-email/v2/verify-phone", this::restoreVerifyPhone);
        router.on("POST", "/external/v1/restore/by-email/finalize", this::restoreFinalize);
        router.on("POST", "/external/v1/onboarding/verify-email", this::verifyEmail);
        router.on("POST", "/external/v1/onboarding/resend-email-otp/{otpId}", this::resendEmailOtp);
        router.on("POST", "/external/v1/restore/by-email/initiate", this::restoreInitiateByEmailCode);
        router.on("POST", "/external/v1/restore/by-email/verify-email", this::restoreVerifyEmail);
    }

    /** A new lead for this installation; its token carries LEAD_CREATED. */
    private Object initiate(Call call) {
        Customer customer = state.newCustomer();
        customer.installationId = call.required("installationId");
        customer.referralId = call.string("referralId");
        customer.stages.add(Stages.LEAD_CREATED);
        return state.issueTokens(customer);
    }

    private Object setupMobilePhone(Call call) {
        Customer customer = state.authenticate(call);
        String number = call.required("shortenPhoneNumber").replaceAll("\\s", "");
        String countryCode = call.required("phoneNumberCountryCode").trim();
        Customer owner = state.customerByPhone(countryCode, number);
        if (owner != null && owner != customer) {
            throw new ApiError(409, ApiError.DUPLICATED_USER, "This phone number is already registered");
        }
        customer.phoneCountryCode = countryCode;
        customer.shortenPhoneNumber = number;
        customer.phoneVerified = false;
        return otpId(state.issueOtp(customer.phoneNumber(), SIGNUP_PHONE, customer.userId));
    }

    /** A right code verifies the phone (LEAD_INITIALIZED) and answers new tokens. */
    private Object verifyMobilePhone(Call call) {
        Customer customer = state.authenticate(call);
        BackendState.Otp otp = state.otp(call.required("otpId"), SIGNUP_PHONE);
        if (!customer.userId.equals(otp.userId)) throw ApiError.notFound("OTP");
        state.checkOtp(otp, call.required("otpCode"));
        customer.phoneVerified = true;
        customer.stages.add(Stages.LEAD_INITIALIZED);
        return state.issueTokens(customer);
    }

    private Object resendSmsOtp(Call call) {
        Customer customer = state.authenticate(call);
        BackendState.Otp open = state.latestOtp(customer.userId, SIGNUP_PHONE);
        return otpId(state.resendOtp(open.otpId));
    }

    /** Email and consents; an email another customer holds is a duplicate. */
    private Object update(Call call) {
        Customer customer = state.authenticate(call);
        String email = call.required("email").trim();
        Customer owner = state.customerByEmail(email);
        if (owner != null && owner != customer) {
            throw new ApiError(409, ApiError.DUPLICATED_USER, "This email is already registered");
        }
        if (!email.equalsIgnoreCase(customer.email)) {
            // A new address is unverified; a code goes to it for the e-mail OTP step.
            customer.email = email;
            customer.emailVerified = false;
            state.issueOtp(email, SIGNUP_EMAIL, customer.userId);
        }
        Boolean marketing = call.bool("marketingOptInAgreed");
        customer.marketingOptInAgreed = marketing != null && marketing;
        customer.visaTncAgreed = call.bool("visaTncAgreed");
        customer.appTncAgreed = call.bool("wittyTncAgreed");
        return null;
    }

    private Object countryInfo(Call call) {
        Customer customer = state.authenticate(call);
        String residence = call.required("residenceCountry");
        if (!state.supportedResidenceCountries.contains(residence)) {
            throw ApiError.badRequest(ApiError.UNSUPPORTED_COUNTRY, "Residence country " + residence + " is not supported");
        }
        customer.primaryNationality = call.required("primaryNationality");
        customer.residenceCountry = residence;
        customer.birthCountry = call.string("birthCountry");
        customer.citizenships.clear();
        if (call.json().has("citizenships") && call.json().get("citizenships").isJsonArray()) {
            call.json().getAsJsonArray("citizenships").forEach(c -> customer.citizenships.add(c.getAsString()));
        }
        return null;
    }

    /** Binds the passcode hash to the installation once the phone is verified (PROSPECT_CREATED). */
    private Object registerPasscode(Call call) {
        Customer customer = state.authenticate(call);
        if (!customer.phoneVerified) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The phone number is not verified yet");
        }
        customer.installationId = call.required("installationId");
        customer.passcodeHash = call.required("hash");
        customer.stages.add(Stages.PROSPECT_CREATED);
        return state.issueTokens(customer);
    }

    /** Compares the passcode hash with the one stored for this installation. */
    private Object login(Call call) {
        Customer customer = state.customerByInstallation(call.required("installationId"));
        if (customer == null) {
            throw ApiError.unauthorized(ApiError.BAD_CREDENTIALS, "No customer is bound to this device");
        }
        if (!customer.passcodeHash.equals(call.required("hash"))) {
            throw ApiError.unauthorized(ApiError.BAD_CREDENTIALS, "Wrong passcode");
        }
        // A closed customer still signs in: the token's stages carry CUSTOMER_CLOSED, from which the
        // app opens its closed-customer screen; the other endpoints refuse such a session (authenticate).
        return state.issueTokens(customer);
    }

    /** The code sent to the e-mail address at sign-up; a right one verifies the address. */
    private Object verifyEmail(Call call) {
        Customer customer = state.authenticate(call);
        BackendState.Otp otp = state.otp(call.required("otpId"), SIGNUP_EMAIL);
        if (!customer.userId.equals(otp.userId) || !otp.phone.equalsIgnoreCase(customer.email)) {
            throw ApiError.notFound("OTP");
        }
        state.checkOtp(otp, call.required("otpCode"));
        customer.emailVerified = true;
        return null;
    }

    /** A new e-mail code (sign-up or sign-in) in place of this one, to the same address. */
    private Object resendEmailOtp(Call call) {
        String otpId = call.path("otpId");
        BackendState.Otp old;
        try {
            old = state.otp(otpId, SIGNUP_EMAIL);
        } catch (ApiError notSignUp) {
            old = state.otp(otpId, RESTORE_EMAIL);
        }
        return otpId(state.resendOtp(old.otpId));
    }

    /** Sign-in on a new device by e-mail code: a code goes to the address of the customer. */
    private Object restoreInitiateByEmailCode(Call call) {
        Customer customer = state.customerByEmail(call.required("email"));
        if (customer == null || !customer.phoneVerified || customer.passcodeHash == null) {
            throw ApiError.notFound("Customer");
        }
        return otpId(state.issueOtp(customer.email, RESTORE_EMAIL, customer.userId));
    }

    /** A right e-mail code of sign-in goes on as restoreInitiate: a code to the customer's phone. */
    private Object restoreVerifyEmail(Call call) {
        BackendState.Otp emailOtp = state.otp(call.required("otpId"), RESTORE_EMAIL);
        state.checkOtp(emailOtp, call.required("otpCode"));
        Customer customer = state.customer(emailOtp.userId);
        BackendState.Identification id = state.newIdentification(customer.userId, RESTORE);
        BackendState.Otp otp = state.issueOtp(customer.phoneNumber(), RESTORE, customer.userId);
        otp.context = id.token;
        id.otpId = otp.otpId;
        JsonObject answer = new JsonObject();
        answer.addProperty("otpId", otp.otpId);
        String phone = customer.shortenPhoneNumber;
        answer.addProperty("last4Digits", phone.substring(Math.max(0, phone.length() - 4)));
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    /** Sign-in on a new device: a code goes to the phone of the customer with this email. */
    private Object restoreInitiate(Call call) {
        Customer customer = state.customerByEmail(call.required("email"));
        if (customer == null || !customer.phoneVerified || customer.passcodeHash == null) {
            throw ApiError.notFound("Customer");
        }
        BackendState.Identification id = state.newIdentification(customer.userId, RESTORE);
        BackendState.Otp otp = state.issueOtp(customer.phoneNumber(), RESTORE, customer.userId);
        otp.context = id.token;
        id.otpId = otp.otpId;
        JsonObject answer = new JsonObject();
        answer.addProperty("otpId", otp.otpId);
        String phone = customer.shortenPhoneNumber;
        answer.addProperty("last4Digits", phone.substring(Math.max(0, phone.length() - 4)));
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    private Object restoreResendOtp(Call call) {
        BackendState.Otp old = state.otp(call.path("otpId"), RESTORE);
        BackendState.Otp otp = state.resendOtp(old.otpId);
        state.identification(otp.context, RESTORE).otpId = otp.otpId;
        return otpId(otp);
    }

    private Object restoreVerifyPhone(Call call) {
        // The app's VerifyPhoneRequestDto names the restore by its otpId; the OTP carries the identification.
        BackendState.Otp otp = state.otp(call.required("otpId"), RESTORE);
        BackendState.Identification id = state.identification(otp.context, RESTORE);
        state.checkOtp(otp, call.required("otpCode", "code"));
        id.verified = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    /** Once the phone is verified, binds this device (and a new passcode hash, when sent). */
    private Object restoreFinalize(Call call) {
        BackendState.Identification id = state.identification(call.required("identificationToken"), RESTORE);
        if (!id.verified) {
            throw ApiError.unauthorized(ApiError.TOKEN_NOT_VALID, "The phone is not verified yet");
        }
        Customer customer = state.customer(id.userId);
        String installationId = call.string("installationId");
        String hash = call.string("hash");
        if (installationId != null) customer.installationId = installationId;
        if (hash != null) customer.passcodeHash = hash;
        state.useUp(id);
        return state.issueTokens(customer);
    }

    static JsonObject otpId(BackendState.Otp otp) {
        JsonObject answer = new JsonObject();
        answer.addProperty("otpId", otp.otpId);
        return answer;
    }
}
