// Stand-in for the app's own backend (which can't be had): the student verification of the
// app's api/StudentVerificationApi (university details, submit) and api/CustomerApi (status).
package backend;

import com.google.gson.JsonObject;

/**
 * A customer's student verification: INITIAL until submitted, then IN_PROGRESS (a reviewer may
 * then approve or reject it: Customer.studentVerificationStatus). The app sends the university
 * details first and submits right after them, so submitting needs the university details.
 */
final class StudentVerificationApiHandler {

    private final BackendState state;

    StudentVerificationApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/customer/student-verification", this::status);
        router.on("POST", "/external/v1/customer/student-verification", this::submit);
        router.on("POST", "/external/v1/customer/university-details", this::universityDetails);
    }

    private Object status(Call call) {
        Customer customer = state.authenticate(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", customer.userId);
        dto.addProperty("status", customer.studentVerificationStatus == null ? "INITIAL" : customer.studentVerificationStatus);
        dto.add("expirationDate", null);
        dto.add("rejectionReason", null);
        return dto;
    }

    private Object submit(Call call) {
        Customer customer = state.authenticate(call);
        if (customer.universityDetails == null) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The university details are missing");
        }
        customer.studentVerificationStatus = "IN_PROGRESS";
        return null;
    }

    /** EducationRequest {institution, major, startedAt, endedAt}: years, graduation not before enrollment. */
    private Object universityDetails(Call call) {
        Customer customer = state.authenticate(call);
        JsonObject details = new JsonObject();
        details.addProperty("institution", call.required("institution").trim());
        details.addProperty("major", call.required("major").trim());
        int startedAt = year(call.required("startedAt"));
        int endedAt = year(call.required("endedAt"));
        if (endedAt < startedAt) {
            throw ApiError.badRequest(ApiError.VALIDATION, "endedAt is before startedAt");
        }
        details.addProperty("startedAt", String.valueOf(startedAt));
        details.addProperty("endedAt", String.valueOf(endedAt));
        customer.universityDetails = details;
        return null;
    }

    private static int year(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(ApiError.VALIDATION, value + " is not a year");
        }
    }
}
