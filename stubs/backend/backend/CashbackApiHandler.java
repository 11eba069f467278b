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
    }

    private static JsonObject amount(BigDecimal value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", value.setScale(2, RoundingMode.HALF_UP));
        amount.addProperty("currency", "EUR");
        return amount;
    }

    /** Available and pending cashback, the monthly limit and what this month's payments earned. */
    private Object cashback(Call call) {
        Customer customer = state.authenticate(call);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        BigDecimal available = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal thisMonth = BigDecimal.ZERO;
        // Earned per calendar month, so the monthly limit caps each month on its own.
        java.util.Map<String, BigDecimal> earnedByMonth = new java.util.HashMap<>();
        for (List<JsonObject> list : customer.transactions.values()) {
            for (JsonObject t : list) {
                if (!"DEBIT".equals(t.get("direction").getAsString())) continue;
                if (!t.has("type") || !"CRD".equals(t.get("type").getAsString())) continue;   // the app's code of a card purchase
                LocalDate date = OffsetDateTime.parse(t.get("dateTime").getAsString()).toLocalDate();
                String month = date.getYear() + "-" + date.getMonthValue();
                BigDecimal earnedSoFar = earnedByMonth.getOrDefault(month, BigDecimal.ZERO);
                BigDecimal cashback = t.get("amount").getAsBigDecimal().multiply(RATE)
                        .min(MONTHLY_LIMIT.subtract(earnedSoFar)).max(BigDecimal.ZERO);
                earnedByMonth.put(month, earnedSoFar.add(cashback));
                if (date.plusDays(PENDING_DAYS).isAfter(today)) pending = pending.add(cashback);
                else available = available.add(cashback);
                if (date.getYear() == today.getYear() && date.getMonthValue() == today.getMonthValue()) {
                    thisMonth = thisMonth.add(cashback);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("availableAmount", amount(available));
        body.add("pendingAmount", amount(pending));
        body.add("monthlyLimit", amount(MONTHLY_LIMIT));
        body.add("earnedMonthly", amount(thisMonth));
        return body;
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
