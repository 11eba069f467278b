// Stand-in for the identity-check SDK's server (which can't be had): the e-mail and phone
// confirmation of the SDK's screens (ApplicantApi submitIdentifierConfirmation and
// verifyIdentifierConfirmation). The SDK sends its access token (from KycProviderApi) in
// X-Access-Token; the applicant is the prospect the token was issued for.
package backend;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A request issues a code for the e-mail address or phone number (kept like the app's own OTPs);
 * verify answers the confirmation with status approved, invalid (wrong code) or, after the last
 * allowed wrong code, declined.
 */
final class IdentifierConfirmationApiHandler {

    static final String IDENTIFIER_CONFIRMATION = "identifier-confirmation";

    private static final Pattern EMAIL = Pattern.compile("^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$");
    private static final int RESEND_SECONDS = 60;

    private final BackendState state;
    /** The identifier types (email, phone) each applicant has confirmed. */
    private final Map<String, Set<String>> confirmed = new HashMap<>();

    IdentifierConfirmationApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/resources/applicants/{applicantId}/identifierConfirmation/-/request", this::request);
        router.on("POST", "/resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify", this::verify);
    }

    /** The applicant of the path, which must be the one of the SDK token (404 otherwise). */
    private String applicant(Call call) {
        BackendState.Identification id = state.identification(call.header("X-Access-Token"), KycProviderApiHandler.KYC_SDK);
        String applicantId = call.path("applicantId");
        if (!id.userId.equals(applicantId)) throw ApiError.notFound("Applicant");
        return applicantId;
    }

    private Object request(Call call) {
        String applicantId = applicant(call);
        String type = call.required("identifierType");
        String identifier = call.required("identifier").trim();
        if ("email".equals(type)) {
            if (!EMAIL.matcher(identifier).matches()) {
                throw ApiError.badRequest(ApiError.VALIDATION, "Not an e-mail address");
            }
        } else if ("phone".equals(type)) {
            if (identifier.replaceAll("[^0-9]", "").length() < 6) {
                throw ApiError.badRequest(ApiError.VALIDATION, "Not a phone number");
            }
        } else {
            throw ApiError.badRequest(ApiError.VALIDATION, "identifierType must be email or phone");
        }
        BackendState.Otp otp = state.issueOtp(identifier, IDENTIFIER_CONFIRMATION, applicantId);
        otp.context = type;
        return dto(otp, "pending");
    }

    private Object verify(Call call) {
        String applicantId = applicant(call);
        BackendState.Otp otp = state.otp(call.path("verificationId"), IDENTIFIER_CONFIRMATION);
        if (!applicantId.equals(otp.userId)) throw ApiError.notFound("Confirmation");
        String status;
        try {
            state.checkOtp(otp, call.query("code"));
            status = "approved";
            synchronized (confirmed) {
                confirmed.computeIfAbsent(applicantId, id -> new HashSet<>()).add(otp.context);
            }
        } catch (ApiError e) {
            status = ApiError.OTP_ATTEMPT.equals(e.code) ? "declined" : "invalid";
        }
        return dto(otp, status);
    }

    /** Whether the applicant has confirmed an identifier of the type (email or phone). */
    boolean confirmed(String applicantId, String type) {
        synchronized (confirmed) {
            return confirmed.getOrDefault(applicantId, Set.of()).contains(type);
        }
    }

    private static JsonObject dto(BackendState.Otp otp, String status) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", otp.otpId);
        dto.addProperty("createdAt", Instant.now().toString());
        dto.addProperty("identifier", otp.phone);
        dto.addProperty("identifierType", otp.context);
        dto.addProperty("targetType", "applicant");
        dto.addProperty("status", status);
        dto.addProperty("targetId", otp.userId);
        dto.addProperty("verificationCodeLength", otp.code.length());
        dto.addProperty("timeToResendInSec", RESEND_SECONDS);
        return dto;
    }
}
