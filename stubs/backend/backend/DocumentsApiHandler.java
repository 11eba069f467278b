// Stand-in for the app's own backend (which can't be had): the document upload endpoint of the
// app's api/StudentVerificationApi (proof documents of onboarding: tax id, residence, visa, student).
package backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

/**
 * Stores an uploaded file under the customer and its verification type. The upload-needed check
 * of onboarding (ProspectOnboardingApiHandler) reads what is stored here.
 */
final class DocumentsApiHandler {

    static final Set<String> TYPES = Set.of("STUDENT_VERIFICATION", "PIN_VERIFICATION", "VISA_VERIFICATION", "RESIDENCE_VERIFICATION");
    static final int MAX_BYTES = 10 * 1024 * 1024;

    private final BackendState state;

    DocumentsApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/document/upload-docs", this::upload);
    }

    private Object upload(Call call) {
        Customer customer = state.authenticate(call);
        String filename = call.required("filename");
        String data = call.required("data");
        String type = call.required("type");
        if (!TYPES.contains(type)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Unknown document type: " + type);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest(ApiError.VALIDATION, "data is not Base64");
        }
        if (bytes.length == 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The file is empty");
        }
        if (bytes.length > MAX_BYTES) {
            throw ApiError.badRequest(ApiError.VALIDATION, "File must be < 10Mb size");
        }
        JsonObject document = new JsonObject();
        document.addProperty("filename", filename);
        document.addProperty("type", type);
        document.addProperty("size", bytes.length);
        document.addProperty("uploadedAt", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString());
        synchronized (customer) {
            List<JsonObject> list = customer.documents.computeIfAbsent(type, k -> new ArrayList<>());
            list.add(document);
        }
        return null;
    }
}
