// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/ReferralApi
// (the customer's invite link and the people who signed up with it).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer's invite link ends in the customer's id; whoever starts the sign-up with that link
 * (the referralId the app sends) is one of the customer's invitees. An invitee who has an
 * account earns the inviter the benefit.
 */
final class ReferralApiHandler {

    static final String LINK_PREFIX = "https://invite.prirelix.example/r/";
    static final double BENEFIT = 10.0;
    static final String BENEFIT_CURRENCY = "EUR";

    private final BackendState state;

    ReferralApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/customer/referral-link", this::link);
        router.on("GET", "/external/v2/promotions/invited-people", this::invitedPeople);
    }

    static String linkOf(Customer customer) {
        return LINK_PREFIX + customer.userId;
    }

    private Object link(Call call) {
        Customer customer = state.authenticate(call);
        JsonObject body = new JsonObject();
        body.addProperty("referralLink", linkOf(customer));
        body.addProperty("userId", customer.userId);
        return body;
    }

    private static int number(Call call, String name, int fallback) {
        String value = call.query(name);
        if (value == null) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(ApiError.VALIDATION, name + " must be a number");
        }
    }

    /** The customer's invitees, a page of them, with the total. */
    private Object invitedPeople(Call call) {
        Customer customer = state.authenticate(call);
        int page = number(call, "page", 0);
        int size = number(call, "size", 20);
        if (page < 0 || size <= 0) throw ApiError.badRequest(ApiError.VALIDATION, "page and size are out of range");
        String link = linkOf(customer);
        List<Customer> invitees = new ArrayList<>();
        for (Customer c : state.customers()) {
            if (link.equals(c.referralId)) invitees.add(c);
        }
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(invitees.size(), (page + 1) * size); i++) {
            Customer c = invitees.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("customerId", c.userId);
            json.addProperty("imageUrl", c.profilePic);
            json.addProperty("firstName", c.firstName == null ? "" : c.firstName);
            json.addProperty("lastName", c.lastName == null ? "" : c.lastName);
            json.addProperty("dateOnboarded", c.createdDate);
            JsonObject benefit = new JsonObject();
            benefit.addProperty("amount", c.accounts.isEmpty() ? 0.0 : BENEFIT);
            benefit.addProperty("currencyCode", BENEFIT_CURRENCY);
            json.add("benefit", benefit);
            list.add(json);
        }
        JsonObject body = new JsonObject();
        body.add("invitees", list);
        body.addProperty("totalInvited", invitees.size());
        return body;
    }
}
