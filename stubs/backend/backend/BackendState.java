// Stand-in for the app's own backend (which can't be had): the in-memory state behind all handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Customers, sessions (access and refresh tokens), one-time passwords and one-step identification
 * tokens. Every answer of the handlers is read from or written to this state.
 */
public final class BackendState {

    /** An issued one-time password, sent (here: kept) for one phone number. */
    public static final class Otp {
        public final String otpId;
        public final String phone;
        public final String purpose;
        public final String userId;
        public String code;
        public int failedAttempts;
        public int resends;
        /** Set by the step that opened it (e.g. a restore's identification token). */
        public String context;

        Otp(String otpId, String phone, String purpose, String userId, String code) {
            this.otpId = otpId;
            this.phone = phone;
            this.purpose = purpose;
            this.userId = userId;
            this.code = code;
        }
    }

    /** A token that proves one finished step (OTP or passcode check) for the next call. */
    public static final class Identification {
        public final String token;
        public final String userId;
        public final String purpose;
        public boolean verified;
        public String otpId;
        /** What the step is for (e.g. the kind of profile change). */
        public String context;

        Identification(String token, String userId, String purpose) {
            this.token = token;
            this.userId = userId;
            this.purpose = purpose;
        }
    }

    private static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static final int MAX_OTP_ATTEMPTS = 3;
    public static final int MAX_OTP_RESENDS = 3;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, Identification> identifications = new HashMap<>();
    private long accessTokenLifetimeMillis = 15 * 60 * 1000L;

    /** The identity-check provider the app is told to use ("SUMSUB" or "IXREREX"). */
    public String kycProvider = "SUMSUB";

    /** Countries a customer may live in to open an account (UnsupportedResidenceCountryException otherwise). */
    public final List<String> supportedResidenceCountries = new ArrayList<>(List.of(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"));

    /** E-mail addresses left on the wait list for a residence country not served yet. */
    public final List<String> residenceWaitList = new ArrayList<>();

    // ---- customers ----

    public Customer newCustomer() {
        Customer customer = new Customer(UUID.randomUUID().toString());
        customers.put(customer.userId, customer);
        return customer;
    }

    public Customer customer(String userId) {
        return customers.get(userId);
    }

    public Customer customerByInstallation(String installationId) {
        for (Customer c : customers.values()) {
            if (installationId.equals(c.installationId) && c.passcodeHash != null) return c;
        }
        return null;
    }

    public Customer customerByEmail(String email) {
        for (Customer c : customers.values()) {
            if (c.email != null && c.email.equalsIgnoreCase(email.trim())) return c;
        }
        return null;
    }

    public Customer customerByPhone(String countryCode, String shortenPhoneNumber) {
        for (Customer c : customers.values()) {
            if (c.phoneVerified && countryCode.equals(c.phoneCountryCode)
                    && shortenPhoneNumber.equals(c.shortenPhoneNumber)) return c;
        }
        return null;
    }

    public synchronized List<Customer> customers() {
        return new ArrayList<>(customers.values());
    }

    // ---- sessions ----

    /** A new access and refresh token pair; the access token carries the customer's current stages. */
    public JsonObject issueTokens(Customer customer) {
        String access = jwt(customer);
        String refresh = randomId();
        accessTokens.put(access, new Session(customer.userId, System.currentTimeMillis() + accessTokenLifetimeMillis));
        refreshTokens.put(refresh, customer.userId);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        return tokens;
    }

    /** The customer of the request's X-Access-Token; 401 when it is missing, unknown or expired. */
    public Customer authenticate(Call call) {
        List<String> values = call.request.getHeaders().values("X-Access-Token");
        boolean expired = false;
        for (String value : values) {
            Session session = accessTokens.get(value);
            if (session == null) continue;
            if (session.expiresAt < System.currentTimeMillis()) {
                expired = true;
                continue;
            }
            Customer customer = customers.get(session.userId);
            if (customer.isClosed()) {
                throw new ApiError(403, ApiError.CUSTOMER_CLOSED, "The customer is closed");
            }
            return customer;
        }
        if (expired) throw ApiError.unauthorized(ApiError.TOKEN_EXPIRED, "The access token has expired");
        throw ApiError.unauthorized(ApiError.TOKEN_NOT_VALID, "No valid access token");
    }

    /** Trades a refresh token (sent in X-Access-Token) for a new pair; each refresh token works once. */
    public JsonObject refresh(Call call) {
        for (String value : call.request.getHeaders().values("X-Access-Token")) {
            String userId = refreshTokens.remove(value);
            if (userId == null) continue;
            Customer customer = customers.get(userId);
            if (customer.isClosed()) {
                throw new ApiError(403, ApiError.CUSTOMER_CLOSED, "The customer is closed");
            }
            return issueTokens(customer);
        }
        throw ApiError.unauthorized(ApiError.TOKEN_NOT_VALID, "Unknown refresh token");
    }

    /** Ends the validity of every access token issued so far (a test then sees the refresh). */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((token, s) -> new Session(s.userId, 0L));
    }

    public synchronized void setAccessTokenLifetimeMillis(long millis) {
        accessTokenLifetimeMillis = millis;
    }

    private String jwt(Customer customer) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "none");
        header.addProperty("typ", "JWT");
        JsonObject payload = new JsonObject();
        payload.addProperty("userId", customer.userId);
        JsonArray stages = new JsonArray();
        customer.stages.forEach(stages::add);
        payload.add("stages", stages);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        payload.addProperty("jti", randomId());
        return base64(header.toString()) + "." + base64(payload.toString()) + "." + randomId();
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- one-time passwords ----

    /** Issues a new 6-digit code for the phone (or email); the runner or a test reads it with lastOtpCode. */
    public Otp issueOtp(String phone, String purpose, String userId) {
        Otp otp = new Otp(randomId(), phone, purpose, userId, newCode());
        otps.put(otp.otpId, otp);
        lastCodeByPhone.put(phone, otp.code);
        return otp;
    }

    /** Sends a new code under a new id for the same phone and purpose, up to MAX_OTP_RESENDS times. */
    public Otp resendOtp(String otpId) {
        Otp old = otps.remove(otpId);
        if (old == null) throw ApiError.notFound("OTP");
        if (old.resends >= MAX_OTP_RESENDS) {
            otps.put(old.otpId, old);
            throw ApiError.badRequest(ApiError.OTP_RESEND, "No more codes can be sent");
        }
        Otp otp = issueOtp(old.phone, old.purpose, old.userId);
        otp.resends = old.resends + 1;
        otp.context = old.context;
        return otp;
    }

    /** The open OTP of the given id and purpose (404 otherwise). */
    public Otp otp(String otpId, String purpose) {
        Otp otp = otpId == null ? null : otps.get(otpId);
        if (otp == null || !otp.purpose.equals(purpose)) throw ApiError.notFound("OTP");
        return otp;
    }

    /** The latest open OTP for this purpose and customer (for calls that send no otpId). */
    public Otp latestOtp(String userId, String purpose) {
        Otp found = null;
        for (Otp otp : otps.values()) {
            if (otp.purpose.equals(purpose) && userId.equals(otp.userId)) {
                if (found == null || otp.resends > found.resends) found = otp;
            }
        }
        if (found == null) throw ApiError.notFound("OTP");
        return found;
    }

    /**
     * Checks a code. A right code closes the OTP; a wrong one counts, and the last allowed wrong
     * attempt closes it with the attempt error.
     */
    public Otp checkOtp(Otp otp, String code) {
        if (otp.code.equals(code == null ? null : code.trim())) {
            otps.remove(otp.otpId);
            return otp;
        }
        otp.failedAttempts++;
        if (otp.failedAttempts >= MAX_OTP_ATTEMPTS) {
            otps.remove(otp.otpId);
            throw ApiError.badRequest(ApiError.OTP_ATTEMPT, "Too many wrong codes");
        }
        throw ApiError.badRequest(ApiError.OTP_INVALID, "The code is not correct");
    }

    /**
     * The last code issued for a phone number (digits compared; a suffix of the full number matches)
     * or for an email address (codes of an email change go there).
     */
    public synchronized String lastOtpCode(String phone) {
        String wanted = phone.replaceAll("\\D", "");
        String exact = lastCodeByPhone.get(phone);
        if (exact != null) return exact;
        for (Map.Entry<String, String> e : lastCodeByPhone.entrySet()) {
            String digits = e.getKey().replaceAll("\\D", "");
            if (!wanted.isEmpty() && (digits.equals(wanted) || digits.endsWith(wanted))) return e.getValue();
        }
        return null;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---- identification tokens ----

    public Identification newIdentification(String userId, String purpose) {
        Identification id = new Identification(randomId(), userId, purpose);
        identifications.put(id.token, id);
        return id;
    }

    /** The identification token of this purpose; it is used up by the caller's final step. */
    public Identification identification(String token, String purpose) {
        Identification id = token == null ? null : identifications.get(token);
        if (id == null || !id.purpose.equals(purpose)) {
            throw ApiError.unauthorized(ApiError.TOKEN_NOT_VALID, "Unknown identification token");
        }
        return id;
    }

    public void useUp(Identification id) {
        identifications.remove(id.token);
    }

    public String randomId() {
        return UUID.randomUUID().toString();
    }

    /** Support video calls by session id (OpenTokApiHandler serves them to the call SDK). */
    public final Map<String, CallSession> callSessions = new LinkedHashMap<>();

    /** The support agent opens a call and publishes into it; the customer joins it with its token. */
    public synchronized CallSession startSupportCall() {
        CallSession session = new CallSession(randomId(), randomId());
        String agent = randomId();
        session.connections.add(agent);
        session.publish(randomId(), agent, "Support", true, true);
        callSessions.put(session.sessionId, session);
        return session;
    }

    /** The lowest app version (major.minor.fix) the backend still serves; an older app must update first. */
    public volatile String minimumAppVersion = "1.0.0";

    /** Money requests (split the bill), one per debtor; ContactPaymentsApiHandler makes and answers them. */
    public final List<JsonObject> moneyRequests = new ArrayList<>();

    /** A pending request of the creditor to the debtor, as a split of the bill makes one. */
    public synchronized JsonObject requestMoney(Customer creditor, Customer debtor, java.math.BigDecimal amount,
                                                String currency, String notes) {
        JsonObject r = ContactPaymentsApiHandler.newRequest(randomId(), creditor, debtor, debtor.phoneNumber(),
                amount, currency, notes, null);
        moneyRequests.add(r);
        return r;
    }

    /** A purchase by card: a debit of the customer's account in the currency. */
    public synchronized JsonObject spend(Customer customer, String currency, java.math.BigDecimal amount, String narration) {
        return AccountApiHandler.book(customer, FxApiHandler.accountIn(customer, currency), amount, "DEBIT", narration, "CRD");
    }

    /** Money paid in from outside: the customer's account in the currency (opened if none) is credited. */
    public synchronized JsonObject deposit(Customer customer, String currency, java.math.BigDecimal amount) {
        JsonObject account = FxApiHandler.accountIn(customer, currency);
        if (account == null) account = AccountApiHandler.openAccount(this, customer, currency);
        AccountApiHandler.book(customer, account, amount, "CREDIT", "Deposit", "TOP_UP");
        return account;
    }
}
