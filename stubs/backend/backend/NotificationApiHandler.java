// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/NotificationApi
// (the pull notifications of each screen placement, and the agreement to new card terms).
package backend;

import com.google.gson.JsonObject;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Notifications follow the customer's own data: each money arrival booked on an account is a bell
 * notification, card terms not yet agreed are a critical one until the customer agrees, and so
 * are the student documents a student-plan card still needs.
 */
final class NotificationApiHandler {

    /** The placements the app asks for: home page, dashboard 1 and 2, bell list, critical. */
    static final Set<String> CATEGORIES = Set.of("HP", "DB1", "DB2", "BELL", "CRITICAL");

    private final BackendState state;
    /** Per customer: the id of the critical card-terms notification, kept until agreed. */
    private final Map<String, String> termsNotification = new HashMap<>();
    /** Per customer: the id of the critical student-documents notification. */
    private final Map<String, String> studentNotification = new HashMap<>();
    /** Customers who agreed to the card terms. */
    private final Set<String> termsAgreed = new HashSet<>();

    NotificationApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/notification/pullNotifications", this::pullNotifications);
        router.on("PUT", "/external/v1/customer/update-visa-tnc", this::updateVisaTnc);
    }

    private Object pullNotifications(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String category = call.query("screenCategory");
        if (category == null || !CATEGORIES.contains(category)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Unknown screen category " + category);
        }
        List<JsonObject> result = new ArrayList<>();
        if ("BELL".equals(category)) {
            for (JsonObject account : c.accounts) {
                for (JsonObject tx : c.transactions.get(account.get("accountId").getAsString())) {
                    if (!"CREDIT".equals(tx.get("direction").getAsString())) continue;
                    String body = tx.get("amount").getAsString() + " " + tx.get("currency").getAsString()
                            + " arrived on your account.";
                    result.add(notification(tx.get("reference").getAsString(), category, "Money received", body,
                            "TOP_UP", "P3", "TOP_UP", tx.get("dateTime").getAsString(),
                            account.get("accountId").getAsString()));
                }
            }
            // Newest first.
            result.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
        } else if ("CRITICAL".equals(category) && !c.accounts.isEmpty() && !termsAgreed.contains(c.userId)) {
            String id = termsNotification.computeIfAbsent(c.userId, key -> state.randomId());
            result.add(notification(id, category, "New card terms",
                    "Please read and accept the updated terms of your card.", "VISA_TNC", "P1", "VISA_TNC",
                    c.createdDate, c.accounts.get(0).get("accountId").getAsString()));
        }
        if ("CRITICAL".equals(category)) {
            studentDocumentsNotice(c).ifPresent(result::add);
        }
        return result;
    }

    /**
     * A card on the student plan (MembershipApiHandler's BLT01) needs the student documents: until
     * the customer has uploaded them, a critical DOCUMENT_UPDATE notice asks for them.
     */
    private java.util.Optional<JsonObject> studentDocumentsNotice(Customer c) {
        List<JsonObject> documents = c.documents.get("STUDENT_VERIFICATION");
        if (documents != null && !documents.isEmpty()) return java.util.Optional.empty();
        for (JsonObject card : c.cards) {
            if (card.has("planCode") && "BLT01".equals(card.get("planCode").getAsString())) {
                String id = studentNotification.computeIfAbsent(c.userId, key -> state.randomId());
                return java.util.Optional.of(notification(id, "CRITICAL", "Student documents needed",
                        "Please upload your student card to keep the student plan.", "DOCUMENT_UPDATE", "P1",
                        "DOCUMENT_UPDATE", c.createdDate, card.get("accountId").getAsString()));
            }
        }
        return java.util.Optional.empty();
    }

    /** Body {visaTncAgreed, pullNotificationId}: the id must be the customer's terms notification. */
    private Object updateVisaTnc(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonObject body = call.json();
        String id = body.has("pullNotificationId") && !body.get("pullNotificationId").isJsonNull()
                ? body.get("pullNotificationId").getAsString() : null;
        if (id == null || !id.equals(termsNotification.get(c.userId))) {
            throw ApiError.notFound("Notification");
        }
        if (!body.has("visaTncAgreed") || !body.get("visaTncAgreed").getAsBoolean()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The terms must be agreed");
        }
        termsAgreed.add(c.userId);
        termsNotification.remove(c.userId);
        return null;
    }

    private static JsonObject notification(String id, String category, String title, String body, String type,
                                           String priority, String deepLink, String createdAt, String referenceId) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("category", category);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.add("image", null);
        n.add("deeplinkTitle", null);
        n.addProperty("deepLink", deepLink);
        n.addProperty("priority", priority);
        n.addProperty("type", type);
        n.addProperty("createdAt", createdAt);
        n.addProperty("expiryDate", OffsetDateTime.parse(createdAt).plusYears(1).withOffsetSameInstant(ZoneOffset.UTC).toString());
        n.addProperty("referenceId", referenceId);
        return n;
    }
}
