// Stand-in for the app's own backend (which can't be had): the card order and wallet endpoints of
// the app's api/CardsApi and api/CashbackApi that CardsApiHandler does not serve (Google Pay push
// provisioning, delivery address check, delivery options, cashback options).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;

/** Answers from the customer's stored cards; the push provisioning data is kept on the card. */
final class CardOrderApiHandler {

    /** Delivery types offered to every country, with their cost (EUR); the first is free. */
    static final String[][] DELIVERY_OPTIONS = {{"STANDARD", "0.00"}, {"EXPRESS", "9.99"}};

    private final BackendState state;

    CardOrderApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/cards/{cardId}/push-provisioning/google-pay", this::pushProvisioning);
        router.on("POST", "/external/v1/cards/deliveryAddress/validate", this::validateAddress);
        router.on("GET", "/external/v1/billing/cards/deliveryOptions/{countryCode}", this::deliveryOptions);
        router.on("GET", "/external/v1/cards/cashback/options", this::cashbackOptions);
    }

    private JsonObject card(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        for (JsonObject card : c.cards) {
            if (card.get("cardId").getAsString().equals(call.path("cardId"))) return card;
        }
        throw ApiError.notFound("Card");
    }

    /**
     * The opaque payment card for the wallet of the request: only an active card can be added. The
     * opaque card names the card, so the wallet stand-in can tie the token it makes to it.
     */
    private Object pushProvisioning(Call call) {
        JsonObject card = card(call);
        String walletId = call.required("client_wallet_account_id");
        String deviceId = call.required("client_device_id");
        if (!"ACTIVE".equals(card.get("status").getAsString())) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Card is not active");
        }
        String opc = "opc-" + card.get("cardId").getAsString() + "-" + state.randomId();
        card.addProperty("opc", opc);
        card.addProperty("walletId", walletId);
        card.addProperty("deviceId", deviceId);
        String pan = card.get("cardNumber").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("opaquePaymentCard", opc);
        answer.addProperty("network", "MASTERCARD");
        answer.addProperty("tokenServiceProvider", "MASTERCARD");
        answer.addProperty("displayName", card.get("issueFirstName").getAsString() + " " + card.get("issueLastName").getAsString());
        answer.addProperty("lastDigits", pan.substring(pan.length() - 4));
        return answer;
    }

    /**
     * Field errors of the delivery address: each missing or malformed field once, with the codes
     * the app reads (notBlank, maxSize); a code it does not know is not shown.
     */
    private Object validateAddress(Call call) {
        AccountApiHandler.customer(state, call);
        JsonArray errors = new JsonArray();
        String country = call.string("countryCode");
        String city = call.string("city");
        String zip = call.string("zipCode");
        String line1 = call.string("address1");
        if (country == null || !country.trim().matches("[A-Za-z]{2}")) errors.add(error("countryCode", "INVALID"));
        if (city == null || city.trim().length() < 2) errors.add(error("city", city == null || city.trim().isEmpty() ? "notBlank" : "TOO_SHORT"));
        if (zip == null || zip.trim().isEmpty()) errors.add(error("zipCode", "notBlank"));
        else if (zip.trim().length() > 10) errors.add(error("zipCode", "maxSize"));
        if (line1 == null || line1.trim().isEmpty()) errors.add(error("address1", "notBlank"));
        return errors;
    }

    private static JsonObject error(String field, String code) {
        JsonObject error = new JsonObject();
        error.addProperty("fieldName", field);
        error.addProperty("validationCode", code);
        return error;
    }

    /** The delivery options to the country; a country the service does not deliver to has none. */
    private Object deliveryOptions(Call call) {
        AccountApiHandler.customer(state, call);
        String country = call.path("countryCode").toUpperCase(Locale.ROOT);
        JsonArray options = new JsonArray();
        if (!state.supportedResidenceCountries.contains(country)) return options;
        for (String[] option : DELIVERY_OPTIONS) {
            JsonObject cost = new JsonObject();
            cost.addProperty("amount", option[1]);
            cost.addProperty("currency", "EUR");
            JsonObject dto = new JsonObject();
            dto.addProperty("deliveryType", option[0]);
            dto.add("cost", cost);
            options.add(dto);
        }
        return options;
    }

    /** The cashback terms: the least amount that can be redeemed, the rate and the redeem window. */
    private Object cashbackOptions(Call call) {
        AccountApiHandler.customer(state, call);
        JsonObject min = new JsonObject();
        min.addProperty("amount", "5.00");
        min.addProperty("currency", "EUR");
        JsonObject answer = new JsonObject();
        answer.add("minAmount", min);
        answer.addProperty("percentage", "1");
        answer.addProperty("daysToRedeem", "30");
        return answer;
    }
}
