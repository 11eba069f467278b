// Stand-in for the app's own backend (which can't be had): the contact endpoints of the app's api/PaymentApi
// (which of the phone book's numbers are customers, and paying another customer by phone number) and
// the endpoints of api/RequestMoneyApi (split the bill: ask contacts for money, accept, reject, cancel).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A customer is known to others by a hash of its id and by its phone number. Paying a contact
 * books the amount off the payer's account in that currency and onto the payee's (opened if the
 * payee holds none). A money request waits for each debtor; accepting it pays the creditor the
 * same way.
 */
final class ContactPaymentsApiHandler {

    private final BackendState state;
    /** Money requests, one per debtor: creditor/debtor ids, amount, currency, notes, status. */
    private final List<JsonObject> requests;

    ContactPaymentsApiHandler(BackendState state) {
        this.state = state;
        this.requests = state.moneyRequests;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/payment/contacts-data", call -> contacts(call, true));
        router.on("POST", "/external/v1/payment/contacts", call -> contacts(call, false));
        router.on("POST", "/external/v1/payment/pay/by-phone-number", this::payByPhone);
        router.on("POST", "/external/v1/payment/request-money/split-the-bill", this::splitTheBill);
        router.on("GET", "/external/v1/payment/request-money/split-the-bill/{requestId}", this::splitDetail);
        router.on("GET", "/external/v1/payment/request-money/requests/debtor/all", call -> list(call, false));
        router.on("GET", "/external/v1/payment/request-money/requests/creditor/all", call -> list(call, true));
        router.on("POST", "/external/v1/payment/request-money/requests/{requestId}/debtor/accept", this::accept);
        router.on("POST", "/external/v1/payment/request-money/requests/{requestId}/debtor/reject", call -> decide(call, "REJECTED"));
        router.on("POST", "/external/v1/payment/request-money/requests/{requestId}/creditor/cancel", this::cancel);
    }

    /** The hash other customers know a customer by. */
    static String hash(Customer customer) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(customer.userId.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 12; i++) hex.append(String.format("%02x", digest[i]));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Digits only, with a leading + kept, so "+44 7700 900123" and "+447700900123" match. */
    static String normalize(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("[^0-9]", "");
        return phone.trim().startsWith("+") ? "+" + digits : digits;
    }

    private Customer byPhone(String phone) {
        String wanted = normalize(phone);
        for (Customer c : state.customers()) {
            String own = normalize(c.phoneNumber());
            if (!own.isEmpty() && (own.equals(wanted) || own.endsWith(wanted.replace("+", "")) && wanted.length() >= 7)) {
                return c;
            }
        }
        return null;
    }

    private Customer byHash(String customerHash) {
        for (Customer c : state.customers()) {
            if (hash(c).equals(customerHash)) return c;
        }
        return null;
    }

    /** The customers among the posted phone numbers (with their names for contacts-data). */
    private Object contacts(Call call, boolean withNames) {
        Customer me = AccountApiHandler.customer(state, call);
        JsonArray answer = new JsonArray();
        for (JsonElement number : call.body().getAsJsonArray()) {
            Customer c = byPhone(number.getAsString());
            if (c == null || c == me || !c.stages.contains(Stages.CUSTOMER_CREATED)) continue;
            JsonObject contact = new JsonObject();
            contact.addProperty("phoneNumber", number.getAsString());
            contact.addProperty("customerHash", hash(c));
            contact.add("avatarUrl", null);
            if (withNames) contact.addProperty("name", (c.firstName + " " + c.lastName).trim());
            answer.add(contact);
        }
        return answer;
    }

    /** Moves the amount from one customer's account in the currency to the other's. */
    private JsonObject transfer(Customer from, Customer to, BigDecimal amount, String currency, String note) {
        JsonObject status = new JsonObject();
        status.addProperty("amount", amount);
        status.addProperty("currencyCode", currency);
        if (amount.signum() <= 0) {
            status.addProperty("status", "FAIL");
            status.addProperty("errorCode", "AMOUNT_SHOULD_BE_GREATER_ZERO");
            status.addProperty("errorDescription", "The amount must be more than zero");
            return status;
        }
        JsonObject source = FxApiHandler.accountIn(from, currency);
        if (source == null || source.get("balance").getAsBigDecimal().compareTo(amount) < 0) {
            status.addProperty("status", "FAIL");
            status.addProperty("errorCode", "INSUFFICIENT_FUNDS");
            status.addProperty("errorDescription", "The balance is not enough");
            return status;
        }
        JsonObject target = FxApiHandler.accountIn(to, currency);
        if (target == null) target = AccountApiHandler.openAccount(state, to, currency);
        String toName = (to.firstName + " " + to.lastName).trim();
        String fromName = (from.firstName + " " + from.lastName).trim();
        AccountApiHandler.book(from, source, amount, "DEBIT", note == null || note.isBlank() ? "To " + toName : note, "P2P");
        AccountApiHandler.book(to, target, amount, "CREDIT", note == null || note.isBlank() ? "From " + fromName : note, "P2P");
        status.addProperty("status", "SUCCESS");
        return status;
    }

    /** Pays the customer of the hash (or the phone number) from the caller's account. */
    private Object payByPhone(Call call) {
        Customer me = AccountApiHandler.customer(state, call);
        JsonObject body = call.json();
        String hash = call.string("customerHash");
        Customer payee = hash != null ? byHash(hash) : null;
        if (payee == null) payee = byPhone(call.required("phoneNumber"));
        if (payee == null) throw ApiError.notFound("Customer");
        if (payee == me) throw ApiError.badRequest(ApiError.VALIDATION, "You can't pay yourself");
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        return transfer(me, payee, amount, call.required("currencyCode").toUpperCase(), call.string("reference"));
    }

    /** Asks each debtor for its share; one request per debtor. */
    private Object splitTheBill(Call call) {
        Customer me = AccountApiHandler.customer(state, call);
        JsonObject data = call.json().getAsJsonObject("data");
        if (data == null || !data.has("debtors") || data.getAsJsonArray("debtors").size() == 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Pick at least one contact");
        }
        String splitId = state.randomId();
        String reference = data.has("originalTransactionReference") && !data.get("originalTransactionReference").isJsonNull()
                ? data.get("originalTransactionReference").getAsString() : null;
        List<JsonObject> created = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("debtors")) {
            JsonObject d = element.getAsJsonObject();
            Customer debtor = d.has("customerHash") && !d.get("customerHash").isJsonNull()
                    ? byHash(d.get("customerHash").getAsString()) : null;
            if (debtor == null && d.has("phoneNumber")) debtor = byPhone(d.get("phoneNumber").getAsString());
            if (debtor == null) throw ApiError.notFound("Customer");
            if (debtor == me) throw ApiError.badRequest(ApiError.VALIDATION, "You can't ask yourself for money");
            BigDecimal amount = d.get("amount").getAsBigDecimal();
            if (amount.signum() <= 0) throw ApiError.badRequest("AMOUNT_SHOULD_BE_GREATER_ZERO", "The amount must be more than zero");
            JsonObject r = newRequest(splitId, me, debtor,
                    d.has("phoneNumber") ? d.get("phoneNumber").getAsString() : debtor.phoneNumber(), amount,
                    d.get("currency").getAsString(),
                    d.has("notes") && !d.get("notes").isJsonNull() ? d.get("notes").getAsString() : "", reference);
            created.add(r);
        }
        requests.addAll(created);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", splitId);
        return answer;
    }

    /** One debtor's pending request of a split. */
    static JsonObject newRequest(String splitId, Customer creditor, Customer debtor, String phoneNumber, BigDecimal amount,
                                 String currency, String notes, String reference) {
        JsonObject r = new JsonObject();
        r.addProperty("id", UUID.randomUUID().toString());
        r.addProperty("splitId", splitId);
        r.addProperty("creditor", creditor.userId);
        r.addProperty("debtor", debtor.userId);
        r.addProperty("phoneNumber", phoneNumber);
        r.addProperty("amount", amount);
        r.addProperty("currency", currency);
        r.addProperty("notes", notes == null ? "" : notes);
        r.addProperty("status", "PENDING");
        r.addProperty("decisionDateTime", OffsetDateTime.now(ZoneOffset.UTC).toString());
        r.addProperty("originalTransactionReference", reference);
        return r;
    }

    private Object splitDetail(Call call) {
        Customer me = AccountApiHandler.customer(state, call);
        String splitId = call.path("requestId");
        JsonArray debtors = new JsonArray();
        String reference = null;
        for (JsonObject r : requests) {
            if (!r.get("splitId").getAsString().equals(splitId) || !r.get("creditor").getAsString().equals(me.userId)) continue;
            Customer debtor = state.customer(r.get("debtor").getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("status", r.get("status").getAsString());
            d.addProperty("firstName", debtor.firstName);
            d.addProperty("lastName", debtor.lastName);
            d.add("avatarUrl", null);
            d.addProperty("decisionDateTime", r.get("decisionDateTime").getAsString());
            d.addProperty("phoneNumber", r.get("phoneNumber").getAsString());
            d.add("amount", r.get("amount"));
            d.addProperty("currency", r.get("currency").getAsString());
            d.addProperty("customerHash", hash(debtor));
            d.addProperty("notes", r.get("notes").getAsString());
            debtors.add(d);
            if (!r.get("originalTransactionReference").isJsonNull()) reference = r.get("originalTransactionReference").getAsString();
        }
        if (debtors.size() == 0) throw ApiError.notFound("Split bill");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", splitId);
        answer.add("debtors", debtors);
        answer.addProperty("originalTransactionReference", reference == null ? "" : reference);
        answer.add("me", null);
        return answer;
    }

    /** The caller's requests, newest first, as creditor (asked by me) or as debtor (asked of me). */
    private Object list(Call call, boolean asCreditor) {
        Customer me = AccountApiHandler.customer(state, call);
        JsonArray data = new JsonArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject r = requests.get(i);
            String mine = asCreditor ? r.get("creditor").getAsString() : r.get("debtor").getAsString();
            if (!mine.equals(me.userId)) continue;
            Customer other = state.customer(asCreditor ? r.get("debtor").getAsString() : r.get("creditor").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("id", r.get("id").getAsString());
            item.addProperty("status", r.get("status").getAsString());
            item.addProperty("firstName", other.firstName);
            item.addProperty("lastName", other.lastName);
            item.add("avatarUrl", null);
            item.add("amount", r.get("amount"));
            item.addProperty("currency", r.get("currency").getAsString());
            item.addProperty("decisionDateTime", r.get("decisionDateTime").getAsString());
            item.addProperty("notes", r.get("notes").getAsString());
            item.addProperty("type", "SPLIT_BILL");
            item.add("merchantName", null);
            item.add("merchantAvatarUrl", null);
            item.add("originalTransactionReference", r.get("originalTransactionReference"));
            item.add("completedTransactionReference", r.has("completedTransactionReference") ? r.get("completedTransactionReference") : null);
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private JsonObject request(String id) {
        for (JsonObject r : requests) {
            if (r.get("id").getAsString().equals(id)) return r;
        }
        throw ApiError.notFound("Request");
    }

    private JsonObject pending(Customer me, Call call, String role) {
        JsonObject r = request(call.path("requestId"));
        if (!r.get(role).getAsString().equals(me.userId)) throw ApiError.notFound("Request");
        if (!"PENDING".equals(r.get("status").getAsString())) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The request was answered already");
        }
        return r;
    }

    /** The debtor pays the creditor the requested amount; without the money nothing changes. */
    private Object accept(Call call) {
        Customer me = AccountApiHandler.customer(state, call);
        if (call.query("identificationToken") == null || call.query("identificationToken").isBlank()) {
            throw ApiError.badRequest(ApiError.VALIDATION, "identificationToken is required");
        }
        JsonObject r = pending(me, call, "debtor");
        Customer creditor = state.customer(r.get("creditor").getAsString());
        JsonObject status = transfer(me, creditor, r.get("amount").getAsBigDecimal(), r.get("currency").getAsString(),
                r.get("notes").getAsString());
        if (!"SUCCESS".equals(status.get("status").getAsString())) {
            throw ApiError.badRequest(ApiError.INSUFFICIENT_BALANCE, status.get("errorDescription").getAsString());
        }
        r.addProperty("status", "ACCEPTED");
        r.addProperty("decisionDateTime", OffsetDateTime.now(ZoneOffset.UTC).toString());
        r.addProperty("completedTransactionReference", "TX" + System.nanoTime());
        return null;
    }

    private Object decide(Call call, String status) {
        Customer me = AccountApiHandler.customer(state, call);
        JsonObject r = pending(me, call, "debtor");
        r.addProperty("status", status);
        r.addProperty("decisionDateTime", OffsetDateTime.now(ZoneOffset.UTC).toString());
        return null;
    }

    /** The creditor takes back a request nobody answered yet. */
    private Object cancel(Call call) {
        Customer me = AccountApiHandler.customer(state, call);
        requests.remove(pending(me, call, "creditor"));
        return null;
    }
}
