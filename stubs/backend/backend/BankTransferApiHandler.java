// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/BeneficiaryApi,
// api/PaymentQuoteApi and the bank transfer call of api/PaymentApi (saved beneficiaries abroad, the
// countries, currencies and payment types they can be paid in, transfer quotes and the transfer itself).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Beneficiaries are kept per customer. A quote prices a transfer from one of the customer's
 * currencies into the beneficiary's currency with the fixed FX rates, adds the fee of the payment
 * type (regular or priority) and says whether the account can pay it; paying a quote books the sell
 * amount plus the fees off the customer's account in that currency.
 */
final class BankTransferApiHandler {

    /** Countries a beneficiary can be paid in, with the currency each pays in by default. */
    static final Map<String, String> COUNTRIES = new LinkedHashMap<>();

    static {
        COUNTRIES.put("DE", "EUR");
        COUNTRIES.put("FR", "EUR");
        COUNTRIES.put("ES", "EUR");
        COUNTRIES.put("IT", "EUR");
        COUNTRIES.put("NL", "EUR");
        COUNTRIES.put("GB", "GBP");
        COUNTRIES.put("US", "USD");
        COUNTRIES.put("PL", "PLN");
        COUNTRIES.put("CH", "CHF");
        COUNTRIES.put("SE", "SEK");
    }

    /** Countries inside the SEPA area; the others are paid outside it. */
    static final List<String> SEPA = List.of("DE", "FR", "ES", "IT", "NL", "PL", "SE", "CH", "GB");

    /** The fee of each payment type, in the currency sent from. */
    static final BigDecimal REGULAR_FEE = new BigDecimal("1.00");
    static final BigDecimal PRIORITY_FEE = new BigDecimal("5.00");

    private final BackendState state;
    /** Beneficiaries by customer id, in the order they were added. */
    private final Map<String, List<JsonObject>> beneficiaries = new HashMap<>();
    /** Quotes by id, each with the id of the customer who asked for it under "userId". */
    private final Map<String, JsonObject> quotes = new HashMap<>();

    BankTransferApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/beneficiaries", this::list);
        router.on("GET", "/external/v1/beneficiary/payment-types", this::paymentTypes);
        router.on("GET", "/external/v1/beneficiary/{id}", this::get);
        router.on("PUT", "/external/v1/beneficiary/{id}", this::update);
        router.on("DELETE", "/external/v1/beneficiary/{id}", this::delete);
        router.on("POST", "/external/v2/beneficiary", this::add);
        router.on("GET", "/external/v2/beneficiary/dynamic-form", this::dynamicForm);
        router.on("GET", "/external/v1/dictionary/countries", this::countries);
        router.on("POST", "/external/v1/payment/quote", this::createQuote);
        router.on("GET", "/external/v1/payment/quote/{quoteId}", this::quote);
        router.on("POST", "/external/v1/payment/pay/by-beneficiary-id-and-quote-id", this::pay);
    }

    private List<JsonObject> of(Customer customer) {
        return beneficiaries.computeIfAbsent(customer.userId, id -> new ArrayList<>());
    }

    private JsonObject beneficiary(Customer customer, String id) {
        for (JsonObject b : of(customer)) {
            if (b.get("id").getAsString().equals(id)) return b;
        }
        throw ApiError.notFound("Beneficiary");
    }

    /** The currencies a beneficiary in the country can be paid in (GET dictionary/currencies?country=). */
    static JsonObject currenciesOf(String country) {
        String fallback = COUNTRIES.get(country);
        if (fallback == null) throw ApiError.badRequest(ApiError.VALIDATION, "Payments to " + country + " are not offered");
        JsonArray currencies = new JsonArray();
        currencies.add(fallback);
        for (String c : new String[]{"EUR", "USD", "GBP"}) if (!c.equals(fallback)) currencies.add(c);
        JsonObject answer = new JsonObject();
        answer.add("currencies", currencies);
        answer.addProperty("defaultCurrency", fallback);
        return answer;
    }

    private Object countries(Call call) {
        state.authenticate(call);
        return COUNTRIES.keySet();
    }

    /** Beneficiaries whose holder name contains the filter (all without one). */
    private Object list(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        String name = call.query("accountHolderName");
        JsonArray answer = new JsonArray();
        for (JsonObject b : of(customer)) {
            if (name == null || name.isBlank()
                    || b.get("accountHolderName").getAsString().toLowerCase().contains(name.trim().toLowerCase())) {
                answer.add(b);
            }
        }
        return answer;
    }

    private Object get(Call call) {
        return beneficiary(AccountApiHandler.customer(state, call), call.path("id"));
    }

    private Object update(Call call) {
        JsonObject b = beneficiary(AccountApiHandler.customer(state, call), call.path("id"));
        String holder = call.string("accountHolderName");
        if (holder != null) {
            if (holder.isBlank()) throw ApiError.badRequest(ApiError.VALIDATION, "accountHolderName must not be empty");
            b.addProperty("accountHolderName", holder.trim());
        }
        if (call.json().has("paymentReason")) b.addProperty("paymentReason", call.string("paymentReason"));
        if (call.json().has("paymentReference")) b.addProperty("paymentReference", call.string("paymentReference"));
        return null;
    }

    private Object delete(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        of(customer).remove(beneficiary(customer, call.path("id")));
        return null;
    }

    /** The fields a beneficiary of this country and currency needs. */
    private Object dynamicForm(Call call) {
        state.authenticate(call);
        String country = call.query("targetCountry");
        if (country == null || !COUNTRIES.containsKey(country)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "targetCountry is not offered");
        }
        return dynamicFormFor(country, call.query("targetCurrency"));
    }

    private static JsonObject field(String key, String name, String type, int min, int max, String regexp) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("name", name);
        f.addProperty("type", type);
        f.addProperty("minLength", String.valueOf(min));
        f.addProperty("maxLength", String.valueOf(max));
        f.addProperty("validationRegexp", regexp);
        f.addProperty("required", true);
        return f;
    }

    /** A field whose value is one of the given options (key, name, key, name...). */
    private static JsonObject select(String key, String name, String... options) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("name", name);
        f.addProperty("type", "select");
        f.addProperty("required", true);
        JsonArray values = new JsonArray();
        for (int i = 0; i < options.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("key", options[i]);
            option.addProperty("name", options[i + 1]);
            values.add(option);
        }
        f.add("valuesAllowed", values);
        return f;
    }

    /** Saves a beneficiary after checking its details against the form of its country. */
    private Object add(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonObject body = call.json();
        String country = call.required("country");
        String currency = call.required("currency");
        String legalType = call.required("legalType");
        String paymentType = call.required("paymentType");
        if (!COUNTRIES.containsKey(country)) throw ApiError.badRequest(ApiError.VALIDATION, "Payments to " + country + " are not offered");
        if (!"company".equals(legalType) && !"individual".equals(legalType)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "legalType must be company or individual");
        }
        if (!"regular".equals(paymentType) && !"priority".equals(paymentType)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "paymentType must be regular or priority");
        }
        JsonObject details = body.has("details") && body.get("details").isJsonObject()
                ? body.getAsJsonObject("details") : new JsonObject();
        JsonObject form = dynamicFormFor(country, currency);
        for (JsonElement element : form.getAsJsonArray("fields")) {
            JsonObject f = element.getAsJsonObject();
            String key = f.get("key").getAsString();
            JsonElement value = details.get(key);
            String text = value == null || value.isJsonNull() ? "" : value.getAsString().replace(" ", "");
            if (text.isEmpty()) throw ApiError.badRequest(ApiError.VALIDATION, f.get("name").getAsString() + " is required");
            if (f.has("valuesAllowed") && !f.getAsJsonArray("valuesAllowed").toString().contains("\"key\":\"" + text + "\"")) {
                throw ApiError.badRequest(ApiError.VALIDATION, f.get("name").getAsString() + " is not one of its options");
            }
            JsonElement regexp = f.get("validationRegexp");
            if (regexp != null && !regexp.isJsonNull() && !text.matches(regexp.getAsString())) {
                throw ApiError.badRequest(ApiError.VALIDATION, f.get("name").getAsString() + " is not valid");
            }
        }
        String holder = details.get("accountHolderName").getAsString().trim();
        for (JsonObject b : of(customer)) {
            if (b.get("accountHolderName").getAsString().equalsIgnoreCase(holder)
                    && b.get("details").toString().equals(details.toString())) {
                throw ApiError.badRequest("SHORT_NAME_DUPLICATION", "This beneficiary is saved already");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", state.randomId());
        b.addProperty("accountHolderName", holder);
        b.addProperty("country", country);
        b.addProperty("currency", currency);
        b.add("details", details);
        JsonElement iban = details.get("iban");
        JsonElement number = details.get("accountNumber");
        String account = iban != null ? iban.getAsString() : number != null ? number.getAsString() : "";
        b.addProperty("shortDetails", account.length() > 4 ? "•••• " + account.substring(account.length() - 4) : account);
        b.addProperty("legalType", legalType);
        b.addProperty("paymentArea", form.get("paymentArea").getAsString());
        b.addProperty("type", paymentType);
        b.add("paymentReason", null);
        of(customer).add(b);
        return b;
    }

    private static JsonObject dynamicFormFor(String country, String currency) {
        JsonObject form = new JsonObject();
        JsonArray fields = new JsonArray();
        fields.add(field("accountHolderName", "Account holder name", "text", 2, 70, null));
        if ("GB".equals(country) && "GBP".equals(currency)) {
            fields.add(field("sortCode", "Sort code", "text", 6, 6, "^[0-9]{6}$"));
            fields.add(field("accountNumber", "Account number", "text", 8, 8, "^[0-9]{8}$"));
        } else if ("US".equals(country)) {
            fields.add(field("abartn", "Routing number", "text", 9, 9, "^[0-9]{9}$"));
            fields.add(field("accountNumber", "Account number", "text", 4, 17, "^[0-9]{4,17}$"));
            fields.add(select("accountType", "Account type", "CHECKING", "Checking", "SAVINGS", "Savings"));
        } else {
            fields.add(field("iban", "IBAN", "text", 15, 34, "^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}$"));
        }
        form.addProperty("paymentArea", SEPA.contains(country) ? "SEPA" : "NON_SEPA");
        form.add("fields", fields);
        return form;
    }

    /** The payment types for the country and currency with their fees (priority only inside SEPA). */
    private Object paymentTypes(Call call) {
        state.authenticate(call);
        String country = call.query("priteTo");
        String currency = call.query("torsaRio");
        if (country == null || !COUNTRIES.containsKey(country)) throw ApiError.badRequest(ApiError.VALIDATION, "priteTo is not offered");
        if (currency == null || !FxApiHandler.PER_EUR.containsKey(currency)) throw ApiError.badRequest(ApiError.VALIDATION, "torsaRio is not offered");
        JsonArray types = new JsonArray();
        types.add(type(currency, REGULAR_FEE, "regular"));
        if (SEPA.contains(country)) types.add(type(currency, PRIORITY_FEE, "priority"));
        return types;
    }

    private static JsonObject type(String currency, BigDecimal fee, String paymentType) {
        JsonObject t = new JsonObject();
        t.addProperty("currencyCode", currency);
        t.addProperty("fee", fee);
        t.addProperty("paymentType", paymentType);
        return t;
    }

    private static BigDecimal amount(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsBigDecimal();
    }

    /**
     * Prices the transfer from one side: a sell amount gives the buy amount and the other way
     * round. The fees (the payment type's and the FX fee for a currency change) are added on the
     * sell side; without that much money on the sell account the quote says INSUFFICIENT_BALANCE.
     */
    private Object createQuote(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonObject body = call.json();
        String sell = call.required("sellCurrency").toUpperCase();
        String buy = call.required("buyCurrency").toUpperCase();
        String country = call.required("priteTo");
        String paymentType = call.string("paymentType");
        if (!COUNTRIES.containsKey(country)) throw ApiError.badRequest(ApiError.VALIDATION, "Payments to " + country + " are not offered");
        BigDecimal sellAmount = amount(body, "sellAmount");
        BigDecimal buyAmount = amount(body, "buyAmount");
        BigDecimal rate = sell.equals(buy) ? BigDecimal.ONE : FxApiHandler.rate(sell, buy);
        if (sellAmount != null) {
            buyAmount = sellAmount.multiply(rate).setScale(2, RoundingMode.DOWN);
        } else if (buyAmount != null) {
            sellAmount = buyAmount.divide(rate, 2, RoundingMode.UP);
        } else {
            throw ApiError.badRequest(ApiError.VALIDATION, "sellAmount or buyAmount is required");
        }
        if (sellAmount.signum() <= 0 || buyAmount.signum() <= 0) {
            throw ApiError.badRequest("AMOUNT_SHOULD_BE_GREATER_ZERO", "The amount must be more than zero");
        }
        sellAmount = sellAmount.setScale(2, RoundingMode.HALF_UP);
        BigDecimal typeFee = "priority".equalsIgnoreCase(paymentType) ? PRIORITY_FEE : REGULAR_FEE;
        typeFee = sell.equals("EUR") ? typeFee : typeFee.multiply(FxApiHandler.rate("EUR", sell)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fxFee = sell.equals(buy) ? BigDecimal.ZERO.setScale(2)
                : sellAmount.multiply(FxApiHandler.FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        BigDecimal totalFee = typeFee.add(fxFee);
        JsonObject account = FxApiHandler.accountIn(customer, sell);
        boolean covered = account != null
                && account.get("balance").getAsBigDecimal().compareTo(sellAmount.add(totalFee)) >= 0;

        JsonObject quote = new JsonObject();
        quote.addProperty("quoteId", state.randomId());
        quote.addProperty("sellCurrency", sell);
        quote.addProperty("buyCurrency", buy);
        quote.addProperty("sellAmount", sellAmount);
        quote.addProperty("buyAmount", buyAmount);
        quote.addProperty("sellRate", sell.equals(buy) ? null
                : rate.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        quote.addProperty("sellFee", totalFee);
        quote.addProperty("feeCurrency", sell);
        quote.addProperty("paymentTypeFee", typeFee);
        quote.addProperty("paymentTypeFeeCurrency", sell);
        JsonArray fees = new JsonArray();
        fees.add(fee("TRANSFER_FEE", "Transfer fee", typeFee, sell));
        if (fxFee.signum() > 0) fees.add(fee("FX_FEE", "Exchange fee", fxFee, sell));
        quote.add("detailedFees", fees);
        quote.addProperty("priteTo", country);
        quote.addProperty("paymentType", paymentType);
        quote.addProperty("status", covered ? "VALID" : "INSUFFICIENT_BALANCE");
        JsonObject stored = quote.deepCopy();
        stored.addProperty("userId", customer.userId);
        quotes.put(quote.get("quoteId").getAsString(), stored);
        return quote;
    }

    private static JsonObject fee(String id, String title, BigDecimal amount, String currency) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("title", title);
        f.addProperty("amount", amount);
        f.addProperty("currency", currency);
        return f;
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
        answer.remove("paid");
        return answer;
    }

    /**
     * Pays a quote to a saved beneficiary once: the sell amount and the fees leave the customer's
     * account in the sell currency. Without the money the answer is FAIL with INSUFFICIENT_FUNDS
     * and nothing is booked.
     */
    private Object pay(Call call) {
        Customer customer = AccountApiHandler.customer(state, call);
        JsonObject b = beneficiary(customer, call.required("beneficiaryId"));
        JsonObject quote = storedQuote(customer, call.required("quoteId"));
        String sell = quote.get("sellCurrency").getAsString();
        BigDecimal sellAmount = quote.get("sellAmount").getAsBigDecimal();
        BigDecimal fee = quote.get("sellFee").getAsBigDecimal();
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", sellAmount);
        answer.addProperty("currencyCode", sell);
        if (quote.has("paid")) {
            answer.addProperty("status", "FAIL");
            answer.addProperty("errorCode", "MESSAGE_ID_DUPLICATION");
            answer.addProperty("errorDescription", "This quote was paid already");
            return answer;
        }
        if (!quote.get("buyCurrency").getAsString().equals(b.get("currency").getAsString())
                || !quote.get("priteTo").getAsString().equals(b.get("country").getAsString())) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The quote is not for this beneficiary");
        }
        JsonObject account = FxApiHandler.accountIn(customer, sell);
        if (account == null || account.get("balance").getAsBigDecimal().compareTo(sellAmount.add(fee)) < 0) {
            answer.addProperty("status", "FAIL");
            answer.addProperty("errorCode", "INSUFFICIENT_FUNDS");
            answer.addProperty("errorDescription", "The balance is not enough");
            return answer;
        }
        String to = b.get("accountHolderName").getAsString();
        AccountApiHandler.book(customer, account, sellAmount, "DEBIT", "Transfer to " + to, "TRANSFER");
        if (fee.signum() > 0) AccountApiHandler.book(customer, account, fee, "DEBIT", "Transfer fee", "FEE");
        quote.addProperty("paid", true);
        String reference = call.string("reference");
        if (reference != null) b.addProperty("paymentReason", reference);
        answer.addProperty("status", "SUCCESS");
        return answer;
    }
}
