// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/CustomerApi
// (the customer's profile, changes of phone, email or address confirmed by codes, passcode change).
package backend;

import com.google.gson.JsonObject;

/**
 * A profile change runs: passcode (initiate-update) -> code to the current phone (verify-update)
 * -> the new data (finalize-update) -> code to the new phone or email (save/customer-data), which
 * applies it.
 */
final class CustomerApiHandler {

    static final String UPDATE_STARTED = "customer-update-started";
    static final String UPDATE_VERIFIED = "customer-update-verified";
    static final String UPDATE_CONFIRM = "customer-update-confirm";
    static final String CHANGE_PASSCODE = "change-passcode";

    private final BackendState state;

    CustomerApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/customer", this::customer);
        router.on("PATCH", "/external/v1/customer/save/customer-address", this::saveAddress);
        router.on("POST", "/external/v1/customer/app-rated", this::appRated);
        router.on("POST", "/external/v1/customer/resend-otp/{otpId}", this::resendOtp);
        router.on("POST", "/external/v1/customer/initiate-update", this::initiateUpdate);
        router.on("PATCH", "/external/v1/customer/verify-update/customer-data", this::verifyUpdate);
        router.on("POST", "/external/v1/customer/finalize-update/customer-data", this::finalizeUpdate);
        router.on("POST", "/external/v1/customer/save/customer-data", this::saveCustomerData);
        router.on("POST", "/external/v1/cards/initiate-activate-card",
                call -> CardsApiHandler.checkPasscode(state, call, CardsApiHandler.CARD_PASSCODE_CHECKED));
        router.on("POST", "/external/v1/customer/initiate-change-passcode",
                call -> CardsApiHandler.checkPasscode(state, call, CHANGE_PASSCODE));
        router.on("POST", "/external/v1/customer/finalize-change-passcode", this::finalizeChangePasscode);
    }

    private Object customer(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonObject info = new JsonObject();
        info.addProperty("dateOfBirth", c.dateOfBirth);
        info.addProperty("firstName", c.firstName);
        info.addProperty("lastName", c.lastName);
        info.addProperty("pep", Boolean.TRUE.equals(c.pep));
        info.addProperty("primaryNationality", c.primaryNationality);
        info.addProperty("profilePic", c.profilePic);
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", c.userId);
        dto.addProperty("emailAddress", c.email);
        dto.addProperty("shortenPhoneNumber", c.shortenPhoneNumber);
        dto.addProperty("phoneNumberCountryCode", c.phoneCountryCode);
        dto.add("customerProfileDto", info);
        dto.add("customerAddressDto", c.address);
        dto.addProperty("createdDate", c.createdDate);
        return dto;
    }

    /** An address change with a verified identification token is applied at once. */
    private Object saveAddress(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BackendState.Identification id = state.identification(call.required("identificationToken"), UPDATE_VERIFIED);
        if (!c.userId.equals(id.userId)) throw ApiError.notFound("Identification");
        c.address = address(call);
        state.useUp(id);
        return null;
    }

    private Object appRated(Call call) {
        AccountApiHandler.customer(state, call).appRated = true;
        return null;
    }

    private Object resendOtp(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String otpId = call.path("otpId");
        for (String purpose : new String[]{UPDATE_STARTED, UPDATE_CONFIRM}) {
            try {
                BackendState.Otp otp = state.otp(otpId, purpose);
                if (c.userId.equals(otp.userId)) return OnboardingApiHandler.otpId(state.resendOtp(otpId));
            } catch (ApiError notThisPurpose) {
                // try the other step
            }
        }
        throw ApiError.notFound("OTP");
    }

    /** Checks the passcode and sends a code to the current phone; dataType (PHONE, EMAIL, ADDRESS) is kept. */
    private Object initiateUpdate(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        if (!call.required("installationId").equals(c.installationId) || !call.required("hash").equals(c.passcodeHash)) {
            throw ApiError.unauthorized(ApiError.BAD_CREDENTIALS, "Wrong passcode");
        }
        String type = call.query("dataType");
        if (type == null) throw ApiError.badRequest(ApiError.VALIDATION, "dataType is required");
        BackendState.Otp otp = state.issueOtp(c.phoneNumber(), UPDATE_STARTED, c.userId);
        otp.context = type;
        return OnboardingApiHandler.otpId(otp);
    }

    private Object verifyUpdate(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BackendState.Otp otp = state.otp(call.required("otpId"), UPDATE_STARTED);
        if (!c.userId.equals(otp.userId)) throw ApiError.notFound("OTP");
        state.checkOtp(otp, call.required("otpCode"));
        BackendState.Identification id = state.newIdentification(c.userId, UPDATE_VERIFIED);
        id.verified = true;
        id.context = otp.context;
        JsonObject answer = new JsonObject();
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    /** Keeps the new phone, email or address and sends a code to confirm it (to the new phone or email). */
    private Object finalizeUpdate(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BackendState.Identification id = state.identification(call.required("identificationToken"), UPDATE_VERIFIED);
        if (!c.userId.equals(id.userId)) throw ApiError.notFound("Identification");
        JsonObject change = new JsonObject();
        String sendTo;
        if ("EMAIL".equals(id.context)) {
            String email = call.required("emailAddress").trim();
            Customer owner = state.customerByEmail(email);
            if (owner != null && owner != c) throw ApiError.badRequest(ApiError.DUPLICATED_CONSENT, "This email is already used");
            change.addProperty("emailAddress", email);
            sendTo = email;
        } else if ("PHONE".equals(id.context)) {
            String phone = call.required("shortenPhoneNumber").replaceAll("\\s", "");
            String countryCode = call.required("phoneNumberCountryCode");
            Customer owner = state.customerByPhone(countryCode, phone);
            if (owner != null && owner != c) throw ApiError.badRequest(ApiError.DUPLICATED_CONSENT, "This phone number is already used");
            change.addProperty("shortenPhoneNumber", phone);
            change.addProperty("phoneNumberCountryCode", countryCode);
            sendTo = countryCode + phone;
        } else {
            change.add("address", address(call));
            sendTo = c.phoneNumber();
        }
        state.useUp(id);
        BackendState.Otp otp = state.issueOtp(sendTo, UPDATE_CONFIRM, c.userId);
        otp.context = change.toString();
        return OnboardingApiHandler.otpId(otp);
    }

    /** A right code applies the change kept by finalize-update. */
    private Object saveCustomerData(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BackendState.Otp otp = state.otp(call.required("otpId"), UPDATE_CONFIRM);
        if (!c.userId.equals(otp.userId)) throw ApiError.notFound("OTP");
        state.checkOtp(otp, call.required("otpCode"));
        JsonObject change = com.google.gson.JsonParser.parseString(otp.context).getAsJsonObject();
        if (change.has("emailAddress")) c.email = change.get("emailAddress").getAsString();
        if (change.has("shortenPhoneNumber")) {
            c.shortenPhoneNumber = change.get("shortenPhoneNumber").getAsString();
            c.phoneCountryCode = change.get("phoneNumberCountryCode").getAsString();
        }
        if (change.has("address")) c.address = change.getAsJsonObject("address");
        return null;
    }

    /** Stores the new passcode hash once the old passcode was checked (initiate-change-passcode). */
    private Object finalizeChangePasscode(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BackendState.Identification id = state.identification(
                call.required("identificationToken", "otp", "token"), CHANGE_PASSCODE);
        if (!c.userId.equals(id.userId)) throw ApiError.notFound("Identification");
        c.installationId = call.required("installationId");
        c.passcodeHash = call.required("hash");
        state.useUp(id);
        return state.issueTokens(c);
    }

    private static JsonObject address(Call call) {
        JsonObject body = call.json();
        JsonObject address = body.has("addressDto") && body.get("addressDto").isJsonObject()
                ? body.getAsJsonObject("addressDto") : null;
        if (address == null) throw ApiError.badRequest(ApiError.VALIDATION, "addressDto is required");
        for (String key : new String[]{"country", "city", "postCode", "addressLine1"}) {
            String value = ProspectOnboardingApiHandler.string(address, key);
            if (value == null || value.trim().isEmpty()) throw ApiError.badRequest(ApiError.VALIDATION, key + " is required");
        }
        return address.deepCopy();
    }
}
