// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/FxApi
// (currency exchange between two of the customer's accounts: currencies, pairs, quotes, conversion).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rates are fixed against the euro. A quote prices one side from the other (sell amount or buy
 * amount), adds the fee in the sell currency and says whether the sell account can pay it; the
 * conversion books the sell amount plus fee off one account and the buy amount onto the other.
 */
final class FxApiHandler {

    /** Units of each currency for one euro. */
    static final Map<String, BigDecimal> PER_EUR = new LinkedHashMap<>();

    static {
        PER_EUR.put("EUR", new BigDecimal("1"));
        PER_EUR.put("GBP", new BigDecimal("0.85"));
        PER_EUR.put("USD", new BigDecimal("1.08"));
        PER_EUR.put("PLN", new BigDecimal("4.32"));
        PER_EUR.put("CHF", new BigDecimal("0.95"));
        PER_EUR.put("SEK", new BigDecimal("11.20"));
        PER_EUR.put("DKK", new BigDecimal("7.46"));
        PER_EUR.put("NOK", new BigDecimal("11.50"));
        PER_EUR.put("CZK", new BigDecimal("24.50"));
        PER_EUR.put("HUF", new BigDecimal("390"));
        PER_EUR.put("RON", new BigDecimal("4.97"));
    }

    /** The exchange fee: this share of the sell amount. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.005");

    private final BackendState state;
    /** Quotes by id, each with the id of the customer who asked for it under "userId". */
    private final Map<String, JsonObject> quotes = new HashMap<>();

    FxApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/dictionary/currencies", this::currencies);
        router.on("GET", "/external/v1/fx/currency-pairs", this::currencyPairs);
        router.on("POST", "/external/v1/fx/quote", this::createQuote);
        router.on("GET", "/external/v1/fx/quote/{quoteId}", this::quote);
        router.on("POST", "/external/v1/fx/conversion", this::convert);
    }

    /** How many units of {@code to} one unit of {@code from} buys. */
    static BigDecimal rate(String from, String to) {
        BigDecimal perEurFrom = PER_EUR.get(from);
        BigDecimal perEurTo = PER_EUR.get(to);
        if (perEurFrom == null || perEurTo == null) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Currencies " + from + "/" + to + " can't be exchanged");
        }
        return perEurTo.divide(perEurFrom, MathContext.DECIMAL64);
    }

    /** The exchangeable currencies; with ?country= the currencies a bank beneficiary there is paid in. */
    private Object currencies(Call call) {
        state.authenticate(call);
        String country = call.query("country");
        if (country != null) return BankTransferApiHandler.currenciesOf(country);
        return PER_EUR.keySet();
    }

    /** Every ordered pair of the customer's account currencies, then each of them against EUR, GBP, USD. */
    private Object currencyPairs(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonArray pairs = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        java.util.List<String> held = new java.util.ArrayList<>();
        for (JsonObject account : customer.accounts) held.add(account.get("currencyCode").getAsString());
        java.util.List<String> others = new java.util.ArrayList<>(held);
        for (String popular : new String[]{"EUR", "GBP", "USD"}) if (!others.contains(popular)) others.add(popular);
        for (String sell : held) {
            for (String buy : others) {
                if (sell.equals(buy) || !seen.add(sell + buy)) continue;
                JsonObject pair = new JsonObject();
                pair.addProperty("sellCurrency", sell);
                pair.addProperty("buyCurrency", buy);
                pairs.add(pair);
            }
        }
        return pairs;
    }

    /** The customer's account in this currency, or null. */
    static JsonObject accountIn(Customer customer, String currency) {
        for (JsonObject account : customer.accounts) {
            if (account.get("currencyCode").getAsString().equals(currency)) return account;
        }
        return null;
    }

    private static BigDecimal amount(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsBigDecimal();
    }

    private Object createQuote(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonObject body = call.json();
        String sell = call.required("sellCurrency").toUpperCase();
        String buy = call.required("buyCurrency").toUpperCase();
        if (sell.equals(buy)) throw ApiError.badRequest(ApiError.VALIDATION, "Pick two different currencies");
        BigDecimal sellAmount = amount(body, "sellAmount");
        BigDecimal buyAmount = amount(body, "buyAmount");
        BigDecimal rate = rate(sell, buy);
        if (sellAmount != null) {
            buyAmount = sellAmount.multiply(rate).setScale(2, RoundingMode.DOWN);
        } else if (buyAmount != null) {
            sellAmount = buyAmount.divide(rate, 2, RoundingMode.UP);
        } else {
            throw ApiError.badRequest(ApiError.VALIDATION, "sellAmount or buyAmount is required");
        }
        if (sellAmount.signum() <= 0 || buyAmount.signum() <= 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The amount must be more than zero");
        }
        sellAmount = sellAmount.setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = sellAmount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        JsonObject sellAccount = accountIn(customer, sell);
        boolean covered = sellAccount != null
                && sellAccount.get("balance").getAsBigDecimal().compareTo(sellAmount.add(fee)) >= 0;

        JsonObject quote = new JsonObject();
        quote.addProperty("quoteId", state.randomId());
        quote.addProperty("sellCurrency", sell);
        quote.addProperty("buyCurrency", buy);
        quote.addProperty("sellAmount", sellAmount);
        quote.addProperty("buyAmount", buyAmount);
        quote.addProperty("sellRate", rate.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        quote.addProperty("sellFee", fee);
        quote.addProperty("feeCurrency", sell);
        JsonArray fees = new JsonArray();
        JsonObject exchangeFee = new JsonObject();
        exchangeFee.addProperty("id", "FX_FEE");
        exchangeFee.addProperty("title", "Exchange fee");
        exchangeFee.addProperty("amount", fee);
        exchangeFee.addProperty("currency", sell);
        fees.add(exchangeFee);
        quote.add("detailedFees", fees);
        quote.addProperty("status", covered ? "VALID" : "INSUFFICIENT_BALANCE");
        JsonObject stored = quote.deepCopy();
        stored.addProperty("userId", customer.userId);
        quotes.put(quote.get("quoteId").getAsString(), stored);
        return quote;
    }

    private JsonObject storedQuote(Customer customer, String quoteId) {
        JsonObject quote = quotes.get(quoteId);
        if (quote == null || !customer.userId.equals(quote.get("userId").getAsString())) {
            throw ApiError.notFound("Quote");
        }
        return quote;
    }

    private Object quote(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonObject answer = storedQuote(customer, call.path("quoteId")).deepCopy();
        answer.remove("userId");
        answer.remove("used");
        return answer;
    }

    /**
     * Books the quote once: the sell amount and fee leave the sell account and the buy amount
     * reaches the buy account (the customer's account in the buy currency, opened if there is
     * none). Without the money the answer is FAIL with INSUFFICIENT_FUNDS and nothing is booked.
     */
    private Object convert(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        call.required("identificationToken");
        JsonObject quote = storedQuote(customer, call.required("quoteId"));
        String sell = quote.get("sellCurrency").getAsString();
        String buy = quote.get("buyCurrency").getAsString();
        BigDecimal sellAmount = quote.get("sellAmount").getAsBigDecimal();
        BigDecimal buyAmount = quote.get("buyAmount").getAsBigDecimal();
        BigDecimal fee = quote.get("sellFee").getAsBigDecimal();

        JsonObject answer = new JsonObject();
        answer.addProperty("sellCurrency", sell);
        answer.addProperty("buyCurrency", buy);
        answer.addProperty("sellAmount", sellAmount);
        answer.addProperty("buyAmount", buyAmount);
        if (quote.has("used")) {
            answer.addProperty("status", "FAIL");
            answer.addProperty("errorCode", "QUOTE_USED");
            answer.addProperty("errorDescription", "This quote was already exchanged");
            return answer;
        }
        JsonObject sellAccount = AccountApiHandler.account(customer, call.required("sellAccountId"));
        if (!sellAccount.get("currencyCode").getAsString().equals(sell)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The sell account is not in " + sell);
        }
        String buyAccountId = call.string("buyAccountId");
        JsonObject buyAccount = buyAccountId != null ? AccountApiHandler.account(customer, buyAccountId) : accountIn(customer, buy);
        if (buyAccount != null && !buyAccount.get("currencyCode").getAsString().equals(buy)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The buy account is not in " + buy);
        }
        if (sellAccount.get("balance").getAsBigDecimal().compareTo(sellAmount.add(fee)) < 0) {
            answer.addProperty("status", "FAIL");
            answer.addProperty("errorCode", "INSUFFICIENT_FUNDS");
            answer.addProperty("errorDescription", "The balance is not enough");
            return answer;
        }
        if (buyAccount == null) buyAccount = AccountApiHandler.openAccount(state, customer, buy);
        AccountApiHandler.book(customer, sellAccount, sellAmount, "DEBIT", "Exchange to " + buy, "FX");
        if (fee.signum() > 0) AccountApiHandler.book(customer, sellAccount, fee, "DEBIT", "Exchange fee", "FEE");
        AccountApiHandler.book(customer, buyAccount, buyAmount, "CREDIT", "Exchange from " + sell, "FX");
        quote.addProperty("used", true);
        answer.addProperty("status", "SUCCESS");
        return answer;
    }
}
