// Stand-in for the app's own backend (which can't be had): the student verification of the
// app's api/StudentVerificationApi (submit) and api/CustomerApi (status).
package backend;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer's student verification: INITIAL until submitted, then IN_PROGRESS. Submitting needs
 * the student documents uploaded first (DocumentsApiHandler stores them).
 */
final class StudentVerificationApiHandler {

    private final BackendState state;
    /** Verification status by customer id; a customer not in it has submitted nothing. */
    private final Map<String, String> statuses = new HashMap<>();

    StudentVerificationApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/customer/student-verification", this::status);
        router.on("POST", "/external/v1/customer/student-verification", this::submit);
    }

    private Object status(Call call) {
        Customer customer = state.authenticate(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", customer.userId);
        synchronized (statuses) {
            dto.addProperty("status", statuses.getOrDefault(customer.userId, "INITIAL"));
        }
        dto.add("expirationDate", null);
        dto.add("rejectionReason", null);
        return dto;
    }

    private Object submit(Call call) {
        Customer customer = state.authenticate(call);
        List<JsonObject> documents = customer.documents.get("STUDENT_VERIFICATION");
        if (documents == null || documents.isEmpty()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The student card documents are missing");
        }
        synchronized (statuses) {
            statuses.put(customer.userId, "IN_PROGRESS");
        }
        return null;
    }
}
