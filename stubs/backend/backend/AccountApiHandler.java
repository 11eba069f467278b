// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/AccountApi
// (the customer's currency accounts, their balances and booked transactions).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** Accounts open with a zero balance; money only moves by booking a transaction (book()). */
final class AccountApiHandler {

    /** Currencies an account can be opened in. */
    static final List<String> CURRENCIES = List.of("EUR", "GBP", "USD", "PLN", "CHF", "SEK", "DKK", "NOK", "CZK", "HUF", "RON");

    private final BackendState state;

    AccountApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/account", this::primaryAccount);
        router.on("POST", "/external/v1/account", this::createAccount);
        router.on("GET", "/external/v1/account/all", this::allAccounts);
        router.on("GET", "/external/v1/account/available-currencies", this::availableCurrencies);
        router.on("GET", "/external/v2/account/transactions/all", call -> transactions(call, true));
        router.on("GET", "/external/v1/account/transactions/all", call -> transactions(call, false));
        router.on("DELETE", "/external/v1/account", this::closeAccount);
    }

    /** The authenticated customer, who must be a customer already (CUSTOMER_CREATED). */
    static Customer customer(BackendState state, Call call) {
        Customer customer = state.authenticate(call);
        if (!customer.stages.contains(Stages.CUSTOMER_CREATED)) {
            throw ApiError.notFound("Customer");
        }
        return customer;
    }

    /** The customer's account of this id (404 otherwise). */
    static JsonObject account(Customer customer, String accountId) {
        for (JsonObject account : customer.accounts) {
            if (account.get("accountId").getAsString().equals(accountId)) return account;
        }
        throw ApiError.notFound("Account");
    }

    /** Opens an account with a zero balance; the first one is the primary account. */
    static JsonObject openAccount(BackendState state, Customer customer, String currency) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        String number = String.format("%08d", random.nextInt(100_000_000));
        String sortCode = "04-00-" + String.format("%02d", random.nextInt(100));
        String ibanBody = "PRLX" + sortCode.replace("-", "") + number;
        String iban = "GB" + ibanCheckDigits("GB", ibanBody) + ibanBody;
        JsonObject account = new JsonObject();
        account.addProperty("accountId", state.randomId());
        account.addProperty("accNumber", number);
        account.addProperty("customerFullName", (customer.firstName + " " + customer.lastName).trim());
        account.addProperty("sortCode", "GBP".equals(currency) ? sortCode : null);
        account.addProperty("iban", iban);
        account.addProperty("ibanLocal", "GBP".equals(currency) ? iban : null);
        account.addProperty("ibanInternational", iban);
        account.addProperty("bic", "PRLXGB21");
        account.addProperty("balance", BigDecimal.ZERO.setScale(2));
        account.addProperty("currencyCode", currency);
        account.addProperty("accountType", customer.accounts.isEmpty() ? "PRIMARY" : "ADDITIONAL");
        account.addProperty("bank", "Prirelix Global");
        customer.accounts.add(account);
        customer.transactions.put(account.get("accountId").getAsString(), new ArrayList<>());
        return account;
    }

    /**
     * Books a transaction on the account and changes its balance ("CREDIT" adds, "DEBIT" takes);
     * a debit beyond the balance is refused with the insufficient-balance code.
     */
    static JsonObject book(Customer customer, JsonObject account, BigDecimal amount, String direction,
                           String narration, String type) {
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        BigDecimal next = "DEBIT".equals(direction) ? balance.subtract(amount) : balance.add(amount);
        if (next.signum() < 0) {
            throw ApiError.badRequest(ApiError.INSUFFICIENT_BALANCE, "The balance is not enough");
        }
        account.addProperty("balance", next.setScale(2));
        List<JsonObject> list = customer.transactions.get(account.get("accountId").getAsString());
        JsonObject transaction = new JsonObject();
        transaction.addProperty("sequence", list.size() + 1L);
        transaction.addProperty("reference", "TX" + System.nanoTime());
        transaction.addProperty("dateTime", OffsetDateTime.now(ZoneOffset.UTC).toString());
        transaction.addProperty("amount", amount.setScale(2));
        transaction.addProperty("currency", account.get("currencyCode").getAsString());
        transaction.addProperty("direction", direction);
        transaction.addProperty("narration", narration);
        transaction.addProperty("type", type);
        list.add(transaction);
        return transaction;
    }

    private Object primaryAccount(Call call) {
        Customer c = customer(state, call);
        if (c.accounts.isEmpty()) throw ApiError.notFound("Account");
        return c.accounts.get(0);
    }

    private Object createAccount(Call call) {
        Customer c = customer(state, call);
        String currency = call.required("currencyCode").toUpperCase();
        if (!CURRENCIES.contains(currency)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Accounts in " + currency + " are not offered");
        }
        for (JsonObject account : c.accounts) {
            if (account.get("currencyCode").getAsString().equals(currency)) {
                throw ApiError.badRequest(ApiError.DUPLICATED_CONSENT, "There is already an account in " + currency);
            }
        }
        return openAccount(state, c, currency);
    }

    private Object allAccounts(Call call) {
        return customer(state, call).accounts;
    }

    /** The offered currencies the customer holds no account in yet. */
    private Object availableCurrencies(Call call) {
        Customer c = customer(state, call);
        List<String> available = new ArrayList<>(CURRENCIES);
        for (JsonObject account : c.accounts) available.remove(account.get("currencyCode").getAsString());
        return available;
    }

    /**
     * Newest first, at most numberOfTransactions; with transactionSequenceNumber and entryBy
     * ("GREATER" or "LESS") only the newer or older ones than that number.
     */
    private Object transactions(Call call, boolean enriched) {
        Customer c = customer(state, call);
        JsonObject account = account(c, call.query("accountId"));
        int limit = Integer.parseInt(call.query("numberOfTransactions"));
        String cursor = call.query("transactionSequenceNumber");
        String entryBy = call.query("entryBy");
        List<JsonObject> booked = c.transactions.get(account.get("accountId").getAsString());
        JsonArray page = new JsonArray();
        for (int i = booked.size() - 1; i >= 0 && page.size() < limit; i--) {
            JsonObject t = booked.get(i);
            long sequence = t.get("sequence").getAsLong();
            if (cursor != null && "GREATER".equals(entryBy) && sequence <= Long.parseLong(cursor)) continue;
            if (cursor != null && "LESS".equals(entryBy) && sequence >= Long.parseLong(cursor)) continue;
            JsonObject dto = enriched ? enriched(t) : plain(t);
            dto.add("requestMoneyContext", requestMoneyContext(state, c, t));
            page.add(dto);
        }
        return page;
    }

    /**
     * The split of a transaction: a debit the customer has not split yet may be split; a split one
     * names the split its requests belong to.
     */
    private static JsonObject requestMoneyContext(BackendState state, Customer c, JsonObject t) {
        String splitId = null;
        for (JsonObject r : state.moneyRequests) {
            if (r.get("creditor").getAsString().equals(c.userId) && !r.get("originalTransactionReference").isJsonNull()
                    && r.get("originalTransactionReference").getAsString().equals(t.get("reference").getAsString())) {
                splitId = r.get("splitId").getAsString();
            }
        }
        JsonObject context = new JsonObject();
        context.addProperty("canRequestNewFenbeRen", splitId == null && "DEBIT".equals(t.get("direction").getAsString()));
        if (splitId == null) {
            context.add("creditor", null);
        } else {
            JsonObject creditor = new JsonObject();
            creditor.addProperty("assignedFenbeRenId", splitId);
            context.add("creditor", creditor);
        }
        context.add("debtor", null);
        return context;
    }

    /** The direction as the app reads it ("Credit" or "Debit"); it is booked as CREDIT or DEBIT. */
    private static String appDirection(JsonObject t) {
        return "DEBIT".equals(t.get("direction").getAsString()) ? "Debit" : "Credit";
    }

    private static JsonObject plain(JsonObject t) {
        JsonObject dto = new JsonObject();
        dto.add("amount", t.get("amount"));
        dto.add("currency", t.get("currency"));
        dto.addProperty("date", t.get("dateTime").getAsString().substring(0, 10));
        dto.add("dateTime", t.get("dateTime"));
        dto.addProperty("direction", appDirection(t));
        dto.add("narration", t.get("narration"));
        dto.add("transactionType", t.get("type"));
        dto.addProperty("transactionSequenceNumber", t.get("sequence").getAsString());
        dto.add("requestMoneyContext", null);
        dto.add("transactionReference", t.get("reference"));
        return dto;
    }

    private static JsonObject enriched(JsonObject t) {
        JsonObject amount = new JsonObject();
        amount.add("amount", t.get("amount"));
        amount.add("currency", t.get("currency"));
        JsonObject dto = new JsonObject();
        dto.add("transactionDate", t.get("dateTime"));
        dto.add("narration", t.get("narration"));
        dto.addProperty("direction", appDirection(t));
        dto.add("amount", amount);
        dto.add("transactionTypeCode", t.get("type"));
        dto.addProperty("transactionSequenceNumber", t.get("sequence").getAsString());
        dto.add("transactionReference", t.get("reference"));
        dto.add("requestMoneyContext", null);
        dto.add("merchantInfo", null);
        dto.add("paymentInfo", null);
        dto.add("transactionCategory", null);
        return dto;
    }

    /** Closes an additional account that holds no money. */
    private Object closeAccount(Call call) {
        Customer c = customer(state, call);
        JsonObject account = account(c, call.query("accountId"));
        if ("PRIMARY".equals(account.get("accountType").getAsString())) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The primary account cannot be closed");
        }
        if (account.get("balance").getAsBigDecimal().signum() != 0) {
            throw ApiError.badRequest(ApiError.VALIDATION, "The account still holds money");
        }
        c.accounts.remove(account);
        c.transactions.remove(account.get("accountId").getAsString());
        return null;
    }

    /** ISO 13616 check digits (mod 97) for the country and account part. */
    private static String ibanCheckDigits(String country, String body) {
        StringBuilder digits = new StringBuilder();
        for (char ch : (body + country + "00").toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        int check = 98 - new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue();
        return String.format("%02d", check);
    }
}
