// Stand-in for the app's own backend (which can't be had): the cashback endpoints (v2, v1 summary) of the app's
// api/CashbackApi (the customer's cashback summary and the affiliate offers of a country).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Locale;

/**
 * Cashback is earned on the customer's card payments (transactions of type CARD taken from an
 * account): one per cent of each, at most the monthly limit in a calendar month. A payment's
 * cashback is pending for its first 30 days and available after that. The offers are the same for
 * every supported country, which must be named by its two-letter code.
 */
final class CashbackApiHandler {

    static final BigDecimal RATE = new BigDecimal("0.01");
    static final BigDecimal MONTHLY_LIMIT = new BigDecimal("20.00");
    static final int PENDING_DAYS = 30;
    /** The least available cashback that can be redeemed. */
    static final BigDecimal MIN_REDEEM = new BigDecimal("5.00");
    static final String REDEEM = "REDEEM_CASHBACK";
    /** The dates of the cashback history, as the app writes and reads them. */
    static final java.time.format.DateTimeFormatter HISTORY_DATE =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'").withZone(ZoneOffset.UTC);

    /** brandName, category (the server's names), percentage, description. */
    static final String[][] OFFERS = {
            {"Fresh Market", "GROCERIES_AND_GOODS", "3", "Groceries delivered home"},
            {"City Bikes", "SPORTS", "5", "Bikes and gear"},
            {"Trip Away", "TRAVEL", "4", "Flights and hotels"},
            {"Glow", "BEAUTY", "6", "Skin care and make-up"},
            {"Pixel Store", "ELECTRONICS", "2", "Phones, laptops and more"},
            {"Paws", "PETS", "5", "Food and toys for pets"},
            {"Stream Plus", "DIGITAL_SERVICES", "10", "Films and series"},
            {"Urban Wear", "CLOTHING", "7", "Fashion for everyone"},
    };

    private final BackendState state;

    CashbackApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v2/cashback", this::cashback);
        router.on("GET", "/external/v1/cards/cashback", this::cashback);   // the v1 form, same summary
        router.on("GET", "/external/v2/cashback/offers", this::offers);
        router.on("GET", "/external/v2/cashback/offers/latest", this::latestOffers);
        router.on("GET", "/external/v1/cards/cashback/totalEarned", this::totalEarned);
        router.on("GET", "/external/v1/cards/cashback/options", this::options);
        router.on("GET", "/external/v1/cards/cashback/transactionHistory", this::transactionHistory);
        router.on("GET", "/external/v1/cards/cashback/transactionsHistory/{refId}", this::transaction);
        router.on("POST", "/external/v1/cards/cashback/initiate-redeem", call -> CardsApiHandler.checkPasscode(state, call, REDEEM));
        router.on("POST", "/external/v1/cards/cashback/finalize-redeem", this::finalizeRedeem);
    }

    private static JsonObject amount(BigDecimal value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", value.setScale(2, RoundingMode.HALF_UP));
        amount.addProperty("currency", "EUR");
        return amount;
    }

    /** The cashback of one card payment: the payment, what it earned and whether that is still pending. */
    static final class Earning {
        final JsonObject transaction;
        final BigDecimal cashback;
        final LocalDate date;
        final boolean pending;

        Earning(JsonObject transaction, BigDecimal cashback, LocalDate date, boolean pending) {
            this.transaction = transaction;
            this.cashback = cashback;
            this.date = date;
            this.pending = pending;
        }
    }

    /** Cashback redeemed so far, by customer id; it is no longer available. */
    private final java.util.Map<String, BigDecimal> redeemed = new java.util.HashMap<>();

    /** What each of the customer's card payments earned, the oldest first. */
    static List<Earning> earnings(Customer customer) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        List<JsonObject> payments = new java.util.ArrayList<>();
        for (List<JsonObject> list : customer.transactions.values()) {
            for (JsonObject t : list) {
                if (!"DEBIT".equals(t.get("direction").getAsString())) continue;
                if (!t.has("type") || !"CRD".equals(t.get("type").getAsString())) continue;   // the app's code of a card purchase
                payments.add(t);
            }
        }
        payments.sort(java.util.Comparator.comparing(t -> OffsetDateTime.parse(t.get("dateTime").getAsString())));
        // Earned per calendar month, so the monthly limit caps each month on its own.
        java.util.Map<String, BigDecimal> earnedByMonth = new java.util.HashMap<>();
        List<Earning> earnings = new java.util.ArrayList<>();
        for (JsonObject t : payments) {
            LocalDate date = OffsetDateTime.parse(t.get("dateTime").getAsString()).toLocalDate();
            String month = date.getYear() + "-" + date.getMonthValue();
            BigDecimal earnedSoFar = earnedByMonth.getOrDefault(month, BigDecimal.ZERO);
            BigDecimal cashback = t.get("amount").getAsBigDecimal().multiply(RATE)
                    .min(MONTHLY_LIMIT.subtract(earnedSoFar)).max(BigDecimal.ZERO);
            earnedByMonth.put(month, earnedSoFar.add(cashback));
            earnings.add(new Earning(t, cashback, date, date.plusDays(PENDING_DAYS).isAfter(today)));
        }
        return earnings;
    }

    private BigDecimal available(Customer customer) {
        BigDecimal available = BigDecimal.ZERO;
        for (Earning e : earnings(customer)) if (!e.pending) available = available.add(e.cashback);
        return available.subtract(redeemed.getOrDefault(customer.userId, BigDecimal.ZERO));
    }

    /** Available and pending cashback, the monthly limit and what this month's payments earned. */
    private Object cashback(Call call) {
        Customer customer = state.authenticate(call);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal thisMonth = BigDecimal.ZERO;
        for (Earning e : earnings(customer)) {
            if (e.pending) pending = pending.add(e.cashback);
            if (e.date.getYear() == today.getYear() && e.date.getMonthValue() == today.getMonthValue()) {
                thisMonth = thisMonth.add(e.cashback);
            }
        }
        JsonObject body = new JsonObject();
        body.add("availableAmount", amount(available(customer)));
        body.add("pendingAmount", amount(pending));
        body.add("monthlyLimit", amount(MONTHLY_LIMIT));
        body.add("earnedMonthly", amount(thisMonth));
        return body;
    }

    /** All the cashback the customer's card payments have earned. */
    private Object totalEarned(Call call) {
        BigDecimal total = BigDecimal.ZERO;
        for (Earning e : earnings(state.authenticate(call))) total = total.add(e.cashback);
        return amount(total);
    }

    /** What a payment earns, the least available cashback that can be redeemed and when earned cashback becomes available. */
    private Object options(Call call) {
        state.authenticate(call);
        JsonObject body = new JsonObject();
        body.add("minAmount", amount(MIN_REDEEM));
        body.addProperty("percentage", RATE.movePointRight(2).stripTrailingZeros().toPlainString());
        body.addProperty("daysToRedeem", String.valueOf(PENDING_DAYS));
        return body;
    }

    private JsonObject history(Earning e) {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("merchantName", e.transaction.get("narration").getAsString());
        JsonObject json = new JsonObject();
        json.add("merchantInfoDto", merchant);
        json.addProperty("transactionDate", HISTORY_DATE.format(OffsetDateTime.parse(e.transaction.get("dateTime").getAsString())));
        json.addProperty("status", e.pending ? "PENDING" : "AVAILABLE");
        json.add("transactionAmount", amount(e.cashback));
        json.add("fullTransactionAmount", amount(e.transaction.get("amount").getAsBigDecimal()));
        json.addProperty("trnRefNo", e.transaction.get("reference").getAsString());
        return json;
    }

    /** The card payments that earned cashback, the latest first: after startDate or before endDate, at most limit. */
    private Object transactionHistory(Call call) {
        Customer customer = state.authenticate(call);
        OffsetDateTime after = call.query("startDate") == null ? null : OffsetDateTime.parse(call.query("startDate"), HISTORY_DATE);
        OffsetDateTime before = call.query("endDate") == null ? null : OffsetDateTime.parse(call.query("endDate"), HISTORY_DATE);
        int limit = call.query("limit") == null ? 20 : Integer.parseInt(call.query("limit"));
        List<Earning> earnings = earnings(customer);
        java.util.Collections.reverse(earnings);
        JsonArray list = new JsonArray();
        for (Earning e : earnings) {
            OffsetDateTime at = OffsetDateTime.parse(e.transaction.get("dateTime").getAsString());
            if ((after != null && !at.isAfter(after)) || (before != null && !at.isBefore(before))) continue;
            if (list.size() < limit) list.add(history(e));
        }
        return list;
    }

    private Object transaction(Call call) {
        for (Earning e : earnings(state.authenticate(call))) {
            if (e.transaction.get("reference").getAsString().equals(call.path("refId"))) return history(e);
        }
        throw ApiError.notFound("Cashback transaction");
    }

    /** Redeeming pays all the available cashback into the customer's euro account, once it reaches the minimum. */
    private Object finalizeRedeem(Call call) {
        Customer customer = state.authenticate(call);
        BackendState.Identification id = state.identification(call.required("identificationToken"), REDEEM);
        if (!customer.userId.equals(id.userId)) throw ApiError.notFound("Identification");
        BigDecimal available = available(customer);
        if (available.compareTo(MIN_REDEEM) < 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "At least " + MIN_REDEEM + " EUR of cashback can be redeemed");
        }
        state.useUp(id);
        redeemed.merge(customer.userId, available, BigDecimal::add);
        JsonObject account = FxApiHandler.accountIn(customer, "EUR");
        if (account == null) account = AccountApiHandler.openAccount(state, customer, "EUR");
        AccountApiHandler.book(customer, account, available, "CREDIT", "Cashback", "TOP_UP");
        return null;
    }

    private String country(Call call) {
        state.authenticate(call);
        String country = call.query("country");
        // The cashback home asks before the customer has picked a country: no country, no offers.
        if (country == null || country.isBlank()) return null;
        country = country.toUpperCase(Locale.ROOT);
        if (!state.supportedResidenceCountries.contains(country)) {
            throw ApiError.badRequest(ApiError.UNSUPPORTED_COUNTRY, "Cashback offers are not available in " + country);
        }
        return country;
    }

    private static JsonObject offer(String[] o, String country) {
        String slug = o[0].toLowerCase(Locale.ROOT).replace(' ', '-');
        JsonObject json = new JsonObject();
        json.addProperty("brandName", o[0]);
        json.addProperty("clickUrl", "https://offers.example/" + country.toLowerCase(Locale.ROOT) + "/" + slug);
        json.addProperty("logoUrl", "https://offers.example/logos/" + slug + ".png");
        json.addProperty("websiteUrl", "https://" + slug + ".example");
        json.addProperty("percentage", Integer.parseInt(o[2]));
        json.addProperty("description", o[3]);
        json.addProperty("category", o[1]);
        return json;
    }

    private Object offers(Call call) {
        String country = country(call);
        JsonArray offers = new JsonArray();
        if (country != null) for (String[] o : OFFERS) offers.add(offer(o, country));
        JsonObject body = new JsonObject();
        body.add("offers", offers);
        return body;
    }

    /** The three offers added last. */
    private Object latestOffers(Call call) {
        String country = country(call);
        JsonArray offers = new JsonArray();
        if (country != null) for (int i = OFFERS.length - 1; i >= Math.max(0, OFFERS.length - 3); i--) offers.add(offer(OFFERS[i], country));
        JsonObject body = new JsonObject();
        body.add("offers", offers);
        return body;
    }
}
