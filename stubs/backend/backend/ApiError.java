// Stand-in for the app's own backend (which can't be had): an error answer of the stand-in server.
package backend;

/**
 * An error answer. The body is the app's ErrorDto shape: {"error": code, "message": message},
 * with the codes that the app's ErrorResponseInterceptor maps to its exceptions.
 */
public final class ApiError extends RuntimeException {

    // Codes mapped by app/network/interceptor/ErrorResponseInterceptor.
    public static final String BAD_CREDENTIALS = "gtw-bad_credentials";
    public static final String TOKEN_EXPIRED = "gtw-expired-token";
    public static final String TOKEN_NOT_VALID = "gtw-incorrect-token";
    public static final String ENTITY_NOT_FOUND = "gtw-find_entity";
    public static final String DUPLICATED_USER = "gtw-duplicate";
    public static final String DUPLICATED_CONSENT = "gtw-updating_duplicate";
    public static final String CUSTOMER_CLOSED = "gtw-customer_closed";
    public static final String UNSUPPORTED_COUNTRY = "gtw-unsupported-country";
    public static final String NOT_READY_YET = "gtw-not_ready_yet";
    public static final String OTP_RESEND = "cis-otp_resend_error";
    public static final String OTP_ATTEMPT = "cis-otp_attempt_error";
    public static final String INSUFFICIENT_BALANCE = "ps-insufficient_balance";
    public static final String CARD_SETUP_PIN_LIMIT = "crd-update_pin_retry_limit";
    public static final String REMIND_3DS_LIMIT = "crd-remind_3ds_password_retry_limit";
    public static final String CARD_ORDER_INSUFFICIENT_FUNDS = "crd-insufficient-account-balance";

    // Codes the interceptor does not map: the app shows the message (ServerApiException).
    public static final String OTP_INVALID = "cis-otp_invalid";
    public static final String VALIDATION = "gtw-validation";

    public final int status;
    public final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError unauthorized(String code, String message) {
        return new ApiError(401, code, message);
    }

    public static ApiError badRequest(String code, String message) {
        return new ApiError(400, code, message);
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, ENTITY_NOT_FOUND, what + " not found");
    }
}
