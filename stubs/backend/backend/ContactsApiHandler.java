// Stand-in for the app's own backend (which can't be had): the contact look-ups of the app's
// api/PaymentApi (which phone-book numbers belong to app users).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Matches the posted phone numbers against the customers' verified numbers. */
final class ContactsApiHandler {

    private final BackendState state;

    ContactsApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/payment/contacts", call -> customers(call, false));
        router.on("POST", "/external/v1/payment/contacts-data", call -> customers(call, true));
    }

    /** One entry per posted number that an app user registered; the data form adds the name. */
    private Object customers(Call call, boolean withName) {
        JsonElement body = call.body();
        if (!body.isJsonArray()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "A JSON array of phone numbers is required");
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : body.getAsJsonArray()) {
            String number = normalize(element.getAsString());
            for (Customer c : state.customers()) {
                String phone = c.phoneNumber();
                if (phone == null || !normalize(phone).equals(number)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("phoneNumber", element.getAsString());
                dto.addProperty("customerHash", c.userId);
                dto.addProperty("avatarUrl", c.profilePic);
                if (withName) {
                    String name = ((c.firstName == null ? "" : c.firstName) + " "
                            + (c.lastName == null ? "" : c.lastName)).trim();
                    dto.addProperty("name", name);
                }
                result.add(dto);
                break;
            }
        }
        return result;
    }

    // Phone books hold numbers with spaces, dashes and brackets; only the digits are compared
    private static String normalize(String number) {
        return number.replaceAll("[^0-9]", "");
    }
}
