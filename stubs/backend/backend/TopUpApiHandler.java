// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/TopUpApi
// (top-up by saved card or Google Pay), api/OpenBankingApi (bank accounts connected for a bank
// transfer top-up) and of the card-payment service the card-payment SDK stand-in calls (/judo/...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A card is saved after its check (3-D Secure for the test card ending 3220); a top-up from a saved
 * card needs its CVV and books the amount on the customer's account in that currency. A Google Pay
 * top-up opens a session, is paid at the card-payment service (a receipt) and is booked by
 * move-funds with that receipt. Each top-up counts against the daily limit.
 */
final class TopUpApiHandler {

    static final BigDecimal MIN_TOP_UP_EURO_CENTS = new BigDecimal("1000");
    static final BigDecimal MAX_TOP_UP_PER_DAY_EURO_CENTS = new BigDecimal("500000");
    /** The last four digits of the test card that asks for 3-D Secure. */
    static final String THREE_DS_CARD_SUFFIX = "3220";

    /** One saved (or being saved) card. */
    static final class Card {
        final String cardId;
        final String userId;
        final String number;
        final int expiryYear;
        final int expiryMonth;
        final String cvv;
        final String holder;
        final String currency;
        String status;
        String errorCode;
        JsonObject threeDs;

        Card(String cardId, String userId, String number, int expiryYear, int expiryMonth, String cvv,
             String holder, String currency) {
            this.cardId = cardId;
            this.userId = userId;
            this.number = number;
            this.expiryYear = expiryYear;
            this.expiryMonth = expiryMonth;
            this.cvv = cvv;
            this.holder = holder;
            this.currency = currency;
        }
    }

    /** One top-up from a saved card. */
    static final class Payment {
        final String paymentId;
        final String userId;
        final String cardId;
        final BigDecimal amount;
        final String currency;
        String status;
        String errorCode;
        JsonObject threeDs;

        Payment(String paymentId, String userId, String cardId, BigDecimal amount, String currency) {
            this.paymentId = paymentId;
            this.userId = userId;
            this.cardId = cardId;
            this.amount = amount;
            this.currency = currency;
        }
    }

    /** A Google Pay session and, once paid, its receipt. */
    static final class Session {
        final String session;
        final String paymentReference;
        final String userId;
        final BigDecimal amount;
        final String currency;
        String receiptId;
        boolean booked;

        Session(String session, String paymentReference, String userId, BigDecimal amount, String currency) {
            this.session = session;
            this.paymentReference = paymentReference;
            this.userId = userId;
            this.amount = amount;
            this.currency = currency;
        }
    }

    private final BackendState state;
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Euro cents topped up per customer and day ("userId/2026-12-15"). */
    private final Map<String, BigDecimal> toppedUpToday = new HashMap<>();
    /** Connected bank accounts per customer, as the app sent them. */
    private final Map<String, List<JsonObject>> bankAccounts = new HashMap<>();
    /** Open-banking payment ids already booked. */
    private final List<String> bankTransactions = new ArrayList<>();

    TopUpApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/top-up/payments/configs", this::configs);
        router.on("GET", "/external/v1/top-up/cards", this::cards);
        router.on("POST", "/external/v3/top-up/cards", this::addCard);
        router.on("GET", "/external/v3/top-up/cards/{cardId}/status", this::cardStatus);
        router.on("DELETE", "/external/v2/top-up/cards/{cardId}", this::deleteCard);
        router.on("POST", "/external/v3/top-up/payments/request-top-up", this::requestTopUp);
        router.on("GET", "/external/v3/top-up/payments/{paymentId}/status", this::paymentStatus);
        router.on("POST", "/external/v1/top-up/payments/session", this::session);
        router.on("POST", "/external/v1/top-up/payments/move-funds", this::moveFunds);
        // The bank's 3-D Secure page: opening it stands for the customer passing the check.
        router.on("GET", "/3ds/acs/{id}", this::acs);
        router.on("POST", "/3ds/acs/{id}", this::acs);
        router.on("GET", "/3ds/term/{id}", call -> null);
        router.on("POST", "/3ds/term/{id}", call -> null);
        router.on("POST", "/googlepay/is-ready-to-pay", this::isReadyToPay);
        router.on("POST", "/judo/payments", this::judoPayment);
        router.on("POST", "/judo/transactions/{receiptId}/complete3ds", this::judoComplete3ds);
        router.on("GET", "/external/v1/obs/credentials", this::credentials);
        router.on("GET", "/external/v1/obs/accounts", this::bankAccounts);
        router.on("POST", "/external/v1/obs/accounts", this::saveBankAccounts);
        router.on("DELETE", "/external/v1/obs/accounts/{accountId}", this::deleteBankAccount);
        router.on("POST", "/external/v1/obs/accounts/{accountId}/transactions", this::bankTransaction);
    }

    // ---- limits ----

    private String todayKey(Customer customer) {
        return customer.userId + "/" + LocalDate.now();
    }

    private BigDecimal availableCents(Customer customer) {
        BigDecimal used = toppedUpToday.getOrDefault(todayKey(customer), BigDecimal.ZERO);
        return MAX_TOP_UP_PER_DAY_EURO_CENTS.subtract(used).max(BigDecimal.ZERO);
    }

    /** Checks the amount against the minimum and what is left of the day's limit (in euro cents). */
    private void checkLimits(Customer customer, BigDecimal amount) {
        BigDecimal cents = amount.movePointRight(2);
        if (cents.compareTo(MIN_TOP_UP_EURO_CENTS) < 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The top-up is below the minimum");
        }
        if (cents.compareTo(availableCents(customer)) > 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The top-up is above today's limit");
        }
    }

    /** Credits the customer's account in the currency and counts the amount against the day. */
    private void book(Customer customer, BigDecimal amount, String currency, String narration) {
        JsonObject account = null;
        for (JsonObject a : customer.accounts) {
            if (a.get("currencyCode").getAsString().equalsIgnoreCase(currency)) account = a;
        }
        if (account == null) throw ApiError.notFound("Account in " + currency);
        AccountApiHandler.book(customer, account, amount, "CREDIT", narration, "TOP_UP");
        toppedUpToday.merge(todayKey(customer), amount.movePointRight(2), BigDecimal::add);
    }

    private Object configs(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonObject config = new JsonObject();
        config.addProperty("minTopUpAmountEuroCents", MIN_TOP_UP_EURO_CENTS);
        config.addProperty("availableTopUpAmountEuroCents", availableCents(c));
        config.addProperty("maxTopUpAmountPerDayEuroCents", MAX_TOP_UP_PER_DAY_EURO_CENTS);
        return config;
    }

    // ---- cards ----

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** The card-payment service's card type id (1 Visa, 2 Mastercard, 8 Amex, 10 Maestro, 0 other). */
    private static int cardType(String number) {
        if (number.startsWith("4")) return 1;
        if (number.matches("^(5[1-5]|2[2-7]).*")) return 2;
        if (number.matches("^3[47].*")) return 8;
        if (number.matches("^(50|5[6-9]|6).*")) return 10;
        return 0;
    }

    private static String schemeName(int type) {
        switch (type) {
            case 1: return "Visa";
            case 2: return "Mastercard";
            case 8: return "Amex";
            case 10: return "Maestro";
            default: return "Other";
        }
    }

    private Card ownCard(Customer customer, String cardId) {
        Card card = cards.get(cardId);
        if (card == null || !card.userId.equals(customer.userId)) throw ApiError.notFound("Card");
        return card;
    }

    /** The 3-D Secure values of a card or payment; the pages are on this server. */
    private JsonObject threeDsFields(Call call, String id) {
        okhttp3.HttpUrl base = call.request.getRequestUrl();
        String root = base == null ? "" : base.resolve("/").toString();
        JsonObject fields = new JsonObject();
        fields.addProperty("paymentId", id);
        fields.addProperty("paReq", "PAREQ-" + id);
        fields.addProperty("acsUrl", root + "3ds/acs/" + id);
        fields.addProperty("md", "MD-" + id);
        fields.addProperty("termUrl", root + "3ds/term/" + id);
        return fields;
    }

    /**
     * Checks the card at once: a wrong number, a past expiry or a bad CVV fails it; the 3-D Secure
     * test card waits for the check, any other card is saved.
     */
    private Object addCard(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String number = call.required("cardNumber").replaceAll("\\s", "");
        String cvv = call.required("cvv");
        int year = Integer.parseInt(call.required("expiryYear"));
        int month = Integer.parseInt(call.required("expiryMonth"));
        // A two-digit year is in this century
        if (year < 100) year += 2000;
        Card card = new Card(state.randomId(), c.userId, number, year, month, cvv,
                call.string("cardHolder"), call.string("currency"));
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            card.status = "FAILED";
            card.errorCode = "invalid_card_number";
        } else if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            card.status = "FAILED";
            card.errorCode = "card_expired";
        } else if (!cvv.matches("\\d{3,4}")) {
            card.status = "FAILED";
            card.errorCode = "invalid_cvv";
        } else if (number.endsWith(THREE_DS_CARD_SUFFIX)) {
            card.status = "REQUIRED_3DS";
            card.threeDs = threeDsFields(call, card.cardId);
        } else {
            card.status = "SUCCESSFUL";
        }
        cards.put(card.cardId, card);
        JsonObject answer = new JsonObject();
        answer.addProperty("cardId", card.cardId);
        return answer;
    }

    private Object cardStatus(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        Card card = ownCard(c, call.path("cardId"));
        JsonObject dto = new JsonObject();
        dto.addProperty("cardId", card.cardId);
        dto.addProperty("cardNumberObfuscated", "**** " + card.number.substring(card.number.length() - 4));
        dto.addProperty("cardType", schemeName(cardType(card.number)));
        dto.addProperty("expiryYear", card.expiryYear);
        dto.addProperty("expiryMonth", card.expiryMonth);
        dto.addProperty("bankName", "Prirelix Test Bank");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", card.status);
        answer.addProperty("errorCode", card.errorCode);
        answer.add("card", dto);
        answer.add("threeDsFields", "REQUIRED_3DS".equals(card.status) ? card.threeDs : null);
        return answer;
    }

    /** The saved cards (those that passed their check), as the v1 list DTO. */
    private Object cards(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonArray list = new JsonArray();
        for (Card card : cards.values()) {
            if (!card.userId.equals(c.userId) || !"SUCCESSFUL".equals(card.status)) continue;
            int type = cardType(card.number);
            JsonObject dto = new JsonObject();
            dto.addProperty("id", card.cardId);
            dto.addProperty("cardLastFour", card.number.substring(card.number.length() - 4));
            dto.addProperty("cardToken", "tok-" + card.cardId);
            dto.addProperty("cardType", type);
            dto.addProperty("endDate", String.format("%04d-%02d", card.expiryYear, card.expiryMonth));
            dto.addProperty("cardScheme", schemeName(type));
            dto.addProperty("cardFunding", "Debit");
            dto.addProperty("cardCategory", "Classic");
            dto.addProperty("cardCountry", "GB");
            dto.addProperty("bank", "Prirelix Test Bank");
            list.add(dto);
        }
        return list;
    }

    private Object deleteCard(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        Card card = ownCard(c, call.path("cardId"));
        cards.remove(card.cardId);
        return null;
    }

    // ---- top-up from a saved card ----

    /**
     * A wrong CVV or an amount out of the limits fails the payment; a payment from the 3-D Secure
     * test card waits for the check; any other is booked at once.
     */
    private Object requestTopUp(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        Card card = ownCard(c, call.required("cardId"));
        if (!"SUCCESSFUL".equals(card.status)) throw ApiError.notFound("Card");
        BigDecimal amount = new BigDecimal(call.required("amount"));
        String currency = call.required("currencyCode").toUpperCase();
        checkLimits(c, amount);
        Payment payment = new Payment(state.randomId(), c.userId, card.cardId, amount, currency);
        if (!card.cvv.equals(call.string("cvv"))) {
            payment.status = "FAILED";
            payment.errorCode = "invalid_cvv";
        } else if (card.number.endsWith(THREE_DS_CARD_SUFFIX)) {
            payment.status = "REQUIRED_3DS";
            payment.threeDs = threeDsFields(call, payment.paymentId);
        } else {
            book(c, amount, currency, "Top-up from card *" + card.number.substring(card.number.length() - 4));
            payment.status = "SUCCESSFUL";
        }
        payments.put(payment.paymentId, payment);
        JsonObject answer = new JsonObject();
        answer.addProperty("paymentId", payment.paymentId);
        return answer;
    }

    private Object paymentStatus(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        Payment payment = payments.get(call.path("paymentId"));
        if (payment == null || !payment.userId.equals(c.userId)) throw ApiError.notFound("Payment");
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", payment.userId);
        dto.addProperty("cardId", payment.cardId);
        dto.addProperty("paymentId", payment.paymentId);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", payment.status);
        answer.addProperty("errorCode", payment.errorCode);
        answer.add("payment", dto);
        answer.add("threeDsFields", "REQUIRED_3DS".equals(payment.status) ? payment.threeDs : null);
        return answer;
    }

    /**
     * The customer passed the bank's check: the card is saved, or the payment booked; the bank
     * then sends the customer back to the term URL.
     */
    private Object acs(Call call) {
        String id = call.path("id");
        Card card = cards.get(id);
        if (card != null && "REQUIRED_3DS".equals(card.status)) {
            card.status = "SUCCESSFUL";
            return backToTerm(card.threeDs);
        }
        Payment payment = payments.get(id);
        if (payment != null && "REQUIRED_3DS".equals(payment.status)) {
            Customer c = state.customer(payment.userId);
            book(c, payment.amount, payment.currency, "Top-up from card");
            payment.status = "SUCCESSFUL";
            return backToTerm(payment.threeDs);
        }
        throw ApiError.notFound("3-D Secure check");
    }

    /**
     * Answers with a plain 302 to the term URL and sends no PaRes. A 3-D Secure 1 bank page works
     * differently: after the cardholder authenticates there, it posts PaRes and MD back to the
     * term URL.
     */
    private static okhttp3.mockwebserver.MockResponse backToTerm(JsonObject threeDs) {
        return new okhttp3.mockwebserver.MockResponse().setResponseCode(302)
                .setHeader("Location", threeDs.get("termUrl").getAsString());
    }

    // ---- Google Pay: session, payment at the card-payment service, move-funds ----

    private Object session(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        BigDecimal amount = new BigDecimal(call.required("amount"));
        String currency = call.required("currency").toUpperCase();
        checkLimits(c, amount);
        Session session = new Session(state.randomId(), "TOPUP-" + state.randomId().substring(0, 8),
                c.userId, amount, currency);
        sessions.put(session.session, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("session", session.session);
        answer.addProperty("paymentReference", session.paymentReference);
        return answer;
    }

    /**
     * Google Pay on this device: ready when the request allows card payments with at least one
     * card network.
     */
    private Object isReadyToPay(Call call) {
        // The answer depends only on the request having a CARD method that lists at least one card
        // network. Google Pay's own readiness check also depends on the device and on whether
        // Google Pay is available on it, which this ignores.
        boolean ready = false;
        JsonElement request = call.json().get("request");
        if (request != null && request.isJsonObject() && request.getAsJsonObject().has("allowedPaymentMethods")) {
            for (JsonElement method : request.getAsJsonObject().getAsJsonArray("allowedPaymentMethods")) {
                JsonObject m = method.getAsJsonObject();
                JsonObject parameters = m.has("parameters") ? m.getAsJsonObject("parameters") : null;
                if ("CARD".equals(str(m, "type")) && parameters != null && parameters.has("allowedCardNetworks")
                        && parameters.getAsJsonArray("allowedCardNetworks").size() > 0) {
                    ready = true;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", ready);
        return answer;
    }

    /** Pays an open session: the amount and currency must be the session's; one receipt per session. */
    private Object judoPayment(Call call) {
        Session session = sessions.get(call.required("paymentSession"));
        JsonObject receipt = new JsonObject();
        if (session == null) throw ApiError.notFound("Payment session");
        BigDecimal amount = new BigDecimal(call.required("amount"));
        String currency = call.required("currency");
        if (session.receiptId != null) {
            receipt.addProperty("receiptId", session.receiptId);
            receipt.addProperty("result", "Declined");
            receipt.addProperty("message", "The session is already paid");
        } else if (amount.compareTo(session.amount) != 0 || !currency.equalsIgnoreCase(session.currency)
                || !session.paymentReference.equals(call.string("paymentReference"))) {
            receipt.addProperty("receiptId", state.randomId());
            receipt.addProperty("result", "Declined");
            receipt.addProperty("message", "The payment does not match its session");
        } else {
            session.receiptId = state.randomId();
            receipt.addProperty("receiptId", session.receiptId);
            receipt.addProperty("result", "Success");
            receipt.addProperty("message", "AuthCode: " + session.receiptId.substring(0, 6));
        }
        receipt.addProperty("amount", amount);
        receipt.addProperty("currency", currency);
        return receipt;
    }

    /** A 3-D Secure 1 check of a receipt: passes for a receipt the service issued. */
    private Object judoComplete3ds(Call call) {
        String receiptId = call.path("receiptId");
        for (Session session : sessions.values()) {
            if (receiptId.equals(session.receiptId)) {
                JsonObject receipt = new JsonObject();
                receipt.addProperty("receiptId", receiptId);
                receipt.addProperty("result", "Success");
                receipt.addProperty("message", "3-D Secure passed");
                receipt.addProperty("amount", session.amount);
                receipt.addProperty("currency", session.currency);
                return receipt;
            }
        }
        throw ApiError.notFound("Receipt");
    }

    /** Books a paid session once, by its receipt and payment reference. */
    private Object moveFunds(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String receiptId = call.required("receiptId");
        String reference = call.required("paymentReference");
        for (Session session : sessions.values()) {
            if (receiptId.equals(session.receiptId) && session.userId.equals(c.userId)) {
                if (!session.paymentReference.equals(reference)) {
                    throw ApiError.badRequest(ApiError.VALIDATION, "The payment reference does not match");
                }
                if (session.booked) throw ApiError.badRequest(ApiError.VALIDATION, "The funds are already moved");
                book(c, session.amount, session.currency, "Top-up by " + call.string("paymentType"));
                session.booked = true;
                return null;
            }
        }
        throw ApiError.notFound("Receipt");
    }

    // ---- open banking ----

    private Object credentials(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonObject answer = new JsonObject();
        answer.addProperty("clientId", "prirelix-obs-" + c.userId.substring(0, 8));
        answer.addProperty("clientSecret", Integer.toHexString(c.userId.hashCode()));
        return answer;
    }

    private Object bankAccounts(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        JsonArray list = new JsonArray();
        for (JsonObject account : bankAccounts.getOrDefault(c.userId, new ArrayList<>())) list.add(account);
        return list;
    }

    /** Adds the sent accounts; an account already connected (same id) is replaced. */
    private Object saveBankAccounts(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        List<JsonObject> saved = bankAccounts.computeIfAbsent(c.userId, k -> new ArrayList<>());
        for (JsonElement element : call.body().getAsJsonArray()) {
            JsonObject account = element.getAsJsonObject();
            String id = account.get("accountId").getAsString();
            saved.removeIf(a -> a.get("accountId").getAsString().equals(id));
            saved.add(account);
        }
        return null;
    }

    private Object deleteBankAccount(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String id = call.path("accountId");
        List<JsonObject> saved = bankAccounts.getOrDefault(c.userId, new ArrayList<>());
        if (!saved.removeIf(a -> a.get("accountId").getAsString().equals(id))) throw ApiError.notFound("Bank account");
        return null;
    }

    /**
     * The bank paid from the connected account to the customer's own account: the payment is
     * booked once on the account whose IBAN or number it was sent to.
     */
    private Object bankTransaction(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String from = call.path("accountId");
        boolean connected = false;
        for (JsonObject a : bankAccounts.getOrDefault(c.userId, new ArrayList<>())) {
            if (a.get("accountId").getAsString().equals(from)) connected = true;
        }
        if (!connected) throw ApiError.notFound("Bank account");
        JsonObject body = call.json();
        String transactionId = body.get("transactionId").getAsString();
        if (bankTransactions.contains(transactionId)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The payment is already booked");
        }
        JsonObject amount = body.getAsJsonObject("transactionAmount");
        JsonObject to = body.getAsJsonObject("accountNumberTo");
        String iban = to.has("iban") && !to.get("iban").isJsonNull() ? to.get("iban").getAsString() : null;
        String number = to.has("number") && !to.get("number").isJsonNull() ? to.get("number").getAsString() : null;
        for (JsonObject account : c.accounts) {
            boolean byIban = iban != null && (iban.equals(str(account, "iban")) || iban.equals(str(account, "ibanInternational")));
            boolean byNumber = number != null && number.equals(str(account, "accNumber"));
            if (byIban || byNumber) {
                BigDecimal value = amount.get("amount").getAsBigDecimal();
                checkLimits(c, value);
                AccountApiHandler.book(c, account, value, "CREDIT", "Top-up by bank transfer", "TOP_UP");
                toppedUpToday.merge(todayKey(c), value.movePointRight(2), BigDecimal::add);
                bankTransactions.add(transactionId);
                return null;
            }
        }
        throw ApiError.notFound("Account");
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
