// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/CardsApi
// (the customer's cards: details, lock, controls, PIN, activation, cancel).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Cards are kept with their secret details; answers copy only the fields of the app's DTOs. */
final class CardsApiHandler {

    /** Passcode checked for a card step (PIN, activation); CustomerApi's initiate-activate-card opens it too. */
    static final String CARD_PASSCODE_CHECKED = "card-passcode-checked";
    static final int MAX_3DS_REMINDERS = 3;
    static final int MAX_PIN_UPDATES = 3;
    static final List<String> CONTROLS = List.of("CONTACTLESS_PAYMENTS", "ATM_WITHDRAWALS", "ECOM_PAYMENTS", "SWIPE_PAYMENTS");

    /** The designs on offer: id, type, material, membership plan (the app's design and plan codes). */
    static final String[][] DESIGNS = {
            {"VDesign1", "VIRTUAL", null, "MEM01"},
            {"PDesign1", "PHYSICAL", "PLASTIC", "MEM01"},
            {"PDesign2", "PHYSICAL", "PLASTIC", "MEM02"},
            {"MDesign1", "PHYSICAL", "METAL", "MEM02"}};

    private final BackendState state;

    CardsApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/cards/{accountId}", this::cards);
        router.on("GET", "/external/v1/cards/{cardId}/securedDetails", this::securedDetails);
        router.on("PATCH", "/external/v1/cards/{cardId}/cancel", this::cancel);
        router.on("GET", "/external/v1/cards/{cardId}/controls", call -> controls(card(call)));
        router.on("PATCH", "/external/v1/cards/{cardId}/controls", this::updateControls);
        router.on("PATCH", "/external/v1/cards/{cardId}/lock", this::lock);
        router.on("GET", "/external/v1/cards/designs", this::designs);
        router.on("POST", "/external/v1/cards/initiate-update-pin", this::initiateUpdatePin);
        router.on("POST", "/external/v1/cards/{cardId}/finalize-update-pin", this::finalizeUpdatePin);
        router.on("POST", "/external/v1/cards/{cardId}/finalize-receive-cardPin", this::receivePin);
        router.on("POST", "/external/v1/cards/{cardId}/remind3DSPassword", this::remind3ds);
        router.on("POST", "/external/v1/cards/{cardId}/finalize-activate-card", this::activate);
        router.on("GET", "/external/v1/cards/{cardId}/tokens", this::tokens);
        router.on("GET", "/external/v1/cards/{cardId}/deliveryStatus", this::deliveryStatus);
    }

    /**
     * Issues a card of the design for the account: a virtual card is active at once, a physical
     * one waits for activation and is delivered to the customer's address.
     */
    static JsonObject issueCard(BackendState state, Customer customer, JsonObject account, String designId, String planCode) {
        String[] design = design(designId);
        ThreadLocalRandom random = ThreadLocalRandom.current();
        StringBuilder pan = new StringBuilder("5355");
        while (pan.length() < 16) pan.append(random.nextInt(10));
        YearMonth expiry = YearMonth.now().plusYears(4);
        boolean virtual = "VIRTUAL".equals(design[1]);
        JsonObject card = new JsonObject();
        card.addProperty("cardId", state.randomId());
        card.addProperty("accountId", account.get("accountId").getAsString());
        card.addProperty("issueFirstName", customer.firstName);
        card.addProperty("issueLastName", customer.lastName);
        card.addProperty("status", virtual ? "ACTIVE" : "INACTIVE");
        card.addProperty("designId", design[0]);
        card.addProperty("type", design[1]);
        card.addProperty("material", design[2]);
        card.addProperty("planCode", planCode);
        card.addProperty("cardNumber", pan.toString());
        card.addProperty("cvv", String.format("%03d", random.nextInt(1000)));
        card.addProperty("expMonth", String.format("%02d", expiry.getMonthValue()));
        card.addProperty("expYear", String.valueOf(expiry.getYear()));
        card.addProperty("pin", String.format("%04d", random.nextInt(10000)));
        card.addProperty("reminders3ds", 0);
        card.addProperty("pinUpdates", 0);
        JsonObject controls = new JsonObject();
        for (String control : CONTROLS) controls.addProperty(control, true);
        card.add("controls", controls);
        if (!virtual && customer.address != null) {
            card.add("deliveryAddress", customer.address.deepCopy());
            card.addProperty("deliveryDate", java.time.LocalDate.now().plusDays(7).toString());
        }
        customer.cards.add(card);
        return card;
    }

    private static String[] design(String designId) {
        for (String[] design : DESIGNS) if (design[0].equals(designId)) return design;
        throw ApiError.notFound("Card design");
    }

    /** The authenticated customer's card of the path's cardId. */
    private JsonObject card(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        for (JsonObject card : c.cards) {
            if (card.get("cardId").getAsString().equals(call.path("cardId"))) return card;
        }
        throw ApiError.notFound("Card");
    }

    private static String status(JsonObject card) {
        return card.get("status").getAsString();
    }

    /** The CardDto fields of a stored card. */
    private static JsonObject dto(JsonObject card) {
        JsonObject style = new JsonObject();
        style.add("cardType", card.get("type"));
        style.add("material", card.get("material"));
        style.addProperty("imgLink", "");
        style.addProperty("color", "METAL".equals(card.has("material") && !card.get("material").isJsonNull() ? card.get("material").getAsString() : null) ? "BLACK" : "BLUE");
        // the app reads the card's kind from this field
        style.add("availableFromInventory", card.get("type"));
        style.add("styleId", card.get("designId"));
        JsonObject dto = new JsonObject();
        dto.add("cardId", card.get("cardId"));
        dto.add("issueFirstName", card.get("issueFirstName"));
        dto.add("issueLastName", card.get("issueLastName"));
        dto.addProperty("status", wireStatus(status(card)));
        dto.add("designId", card.get("designId"));
        dto.add("cardStyle", style);
        String pan = card.get("cardNumber").getAsString();
        dto.addProperty("cardNumberLastFourDigits", pan.substring(pan.length() - 4));
        dto.add("planCode", card.get("planCode"));
        return dto;
    }

    private Object cards(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        // the app names the account by its account number here
        String accountId = accountIdOf(c, call.path("accountId"));
        JsonArray list = new JsonArray();
        for (JsonObject card : c.cards) {
            if (card.get("accountId").getAsString().equals(accountId)) list.add(dto(card));
        }
        return list;
    }

    /** The id of the customer's account of this account number or id (404 otherwise). */
    private static String accountIdOf(Customer customer, String accountNumber) {
        for (JsonObject account : customer.accounts) {
            if (account.has("accNumber") && account.get("accNumber").getAsString().equals(accountNumber)) {
                return account.get("accountId").getAsString();
            }
        }
        return AccountApiHandler.account(customer, accountNumber).get("accountId").getAsString();
    }

    private Object securedDetails(Call call) {
        JsonObject card = card(call);
        JsonObject dto = new JsonObject();
        dto.add("cardNumber", card.get("cardNumber"));
        dto.add("cvv", card.get("cvv"));
        dto.add("expMonth", card.get("expMonth"));
        dto.add("expYear", card.get("expYear"));
        dto.addProperty("activationStatus", activationStatus(status(card)));
        return dto;
    }

    /** The card status as the card list states it: an active card is OPEN, one awaiting activation ISSUED. */
    private static String wireStatus(String status) {
        switch (status) {
            case "ACTIVE": return "OPEN";
            case "INACTIVE": return "ISSUED";
            case "CANCELLED": return "CLOSED";
            default: return status;
        }
    }

    /** A card waiting for activation may be activated; a cancelled one may not; any other needs none. */
    private static String activationStatus(String status) {
        switch (status) {
            case "INACTIVE": return "ACTIVATION_ALLOWED";
            case "CANCELLED": return "ACTIVATION_NOT_ALLOWED";
            default: return "ACTIVATION_NOT_NEEDED";
        }
    }

    private Object cancel(Call call) {
        JsonObject card = card(call);
        if ("CANCELLED".equals(status(card))) throw ApiError.badRequest(ApiError.VALIDATION, "The card is already cancelled");
        card.addProperty("status", "CANCELLED");
        return null;
    }

    private static Object controls(JsonObject card) {
        return card.getAsJsonObject("controls");
    }

    private Object updateControls(Call call) {
        JsonObject card = card(call);
        String name = call.required("name");
        Boolean enable = call.bool("enable");
        if (!CONTROLS.contains(name) || enable == null) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Unknown card control " + name);
        }
        card.getAsJsonObject("controls").addProperty(name, enable);
        return controls(card);
    }

    /** Freezes an active card or unfreezes a frozen one. */
    private Object lock(Call call) {
        JsonObject card = card(call);
        Boolean lock = call.bool("lock");
        if (lock == null) throw ApiError.badRequest(ApiError.VALIDATION, "lock is required");
        String status = status(card);
        if (!"ACTIVE".equals(status) && !"LOCKED".equals(status)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "A card in status " + status + " cannot be locked");
        }
        card.addProperty("status", lock ? "LOCKED" : "ACTIVE");
        return null;
    }

    private Object designs(Call call) {
        state.authenticate(call);
        String plan = call.query("membershipPlan");
        JsonArray list = new JsonArray();
        for (String[] design : DESIGNS) {
            if (plan != null && !plan.equals(design[3])) continue;
            JsonObject dto = new JsonObject();
            dto.addProperty("id", design[0]);
            dto.addProperty("type", design[1]);
            dto.addProperty("material", design[2]);
            dto.addProperty("membershipPlan", design[3]);
            dto.addProperty("availableFromInventory", true);
            list.add(dto);
        }
        return list;
    }

    /** Checks the passcode hash as the app sends it and opens a card step. */
    static Object checkPasscode(BackendState state, Call call, String purpose) {
        Customer c = AccountApiHandler.customer(state, call);
        if (!call.required("installationId").equals(c.installationId) || !call.required("hash").equals(c.passcodeHash)) {
            throw ApiError.unauthorized(ApiError.BAD_CREDENTIALS, "Wrong passcode");
        }
        BackendState.Identification id = state.newIdentification(c.userId, purpose);
        id.verified = true;
        JsonObject answer = new JsonObject();
        answer.addProperty("identificationToken", id.token);
        return answer;
    }

    private Object initiateUpdatePin(Call call) {
        return checkPasscode(state, call, CARD_PASSCODE_CHECKED);
    }

    private Object finalizeUpdatePin(Call call) {
        JsonObject card = card(call);
        BackendState.Identification id = state.identification(call.required("identificationToken"), CARD_PASSCODE_CHECKED);
        String pin = call.required("newPin");
        if (!pin.matches("[0-9]{4}")) throw ApiError.badRequest(ApiError.VALIDATION, "The PIN must be 4 digits");
        int updates = card.get("pinUpdates").getAsInt();
        if (updates >= MAX_PIN_UPDATES) {
            throw ApiError.badRequest(ApiError.CARD_SETUP_PIN_LIMIT, "No more PIN changes can be made");
        }
        card.addProperty("pinUpdates", updates + 1);
        card.addProperty("pin", pin);
        state.useUp(id);
        return null;
    }

    private Object receivePin(Call call) {
        JsonObject card = card(call);
        state.useUp(state.identification(call.required("identificationToken"), CARD_PASSCODE_CHECKED));
        JsonObject answer = new JsonObject();
        answer.add("pin", card.get("pin"));
        return answer;
    }

    private Object remind3ds(Call call) {
        JsonObject card = card(call);
        int sent = card.get("reminders3ds").getAsInt();
        if (sent >= MAX_3DS_REMINDERS) {
            throw ApiError.badRequest(ApiError.REMIND_3DS_LIMIT, "No more 3-D Secure reminders can be sent");
        }
        card.addProperty("reminders3ds", sent + 1);
        return null;
    }

    private Object activate(Call call) {
        JsonObject card = card(call);
        state.useUp(state.identification(call.required("identificationToken"), CARD_PASSCODE_CHECKED));
        if (!"INACTIVE".equals(status(card))) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The card is not waiting for activation");
        }
        card.addProperty("status", "ACTIVE");
        return null;
    }

    /** Wallet tokens of the card, made by the wallet stand-in (TapAndPayApiHandler) when the card is pushed to it. */
    private Object tokens(Call call) {
        JsonObject card = card(call);
        JsonObject answer = new JsonObject();
        answer.add("tokens", card.has("tokens") ? card.get("tokens") : new JsonArray());
        return answer;
    }

    private Object deliveryStatus(Call call) {
        JsonObject card = card(call);
        if (!card.has("deliveryAddress")) throw ApiError.notFound("Card delivery");
        JsonObject dto = new JsonObject();
        dto.addProperty("cardDeliveryStatus", "INACTIVE".equals(status(card)) ? "DISPATCHED" : "DELIVERED");
        dto.add("deliveryDate", card.get("deliveryDate"));
        dto.add("deliveryAddress", card.get("deliveryAddress"));
        return dto;
    }
}
