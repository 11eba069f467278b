// Stand-in for the Google Pay wallet on the device (which can't be had here): what the tap-and-pay
// SDK stand-in (stubs/sdk, TapAndPayClient) asks for. One wallet stands for the device; a push
// tokenization adds a token to the card whose opaque payment card it carries.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The device wallet: its ids, and the tokens it made, kept on the cards. */
final class TapAndPayApiHandler {

    static final String HARDWARE_ID = "stand-in-device";

    private final BackendState state;
    private String walletId;

    TapAndPayApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/tapandpay/wallet", this::wallet);
        router.on("POST", "/tapandpay/createWallet", this::createWallet);
        router.on("POST", "/tapandpay/pushTokenize", this::pushTokenize);
        router.on("POST", "/tapandpay/tokenize", this::tokenize);
    }

    /** No walletId until a wallet is created (the SDK then reports no active wallet). */
    private Object wallet(Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("hardwareId", HARDWARE_ID);
        if (walletId != null) answer.addProperty("walletId", walletId);
        return answer;
    }

    private Object createWallet(Call call) {
        if (walletId == null) walletId = "wallet-" + state.randomId();
        JsonObject answer = new JsonObject();
        answer.addProperty("walletId", walletId);
        return answer;
    }

    /** Makes an active token for the card of the opaque payment card issued by push provisioning. */
    private Object pushTokenize(Call call) {
        String opc = call.required("opc");
        if (walletId == null) throw new ApiError(409, "tap-no-wallet", "No active wallet");
        JsonObject card = cardOfOpc(opc);
        String reference = "token-" + state.randomId();
        JsonObject token = new JsonObject();
        token.addProperty("reference_id", reference);
        token.addProperty("status", "ACTIVE");
        token.addProperty("client_wallet_account_id", walletId);
        JsonArray tokens = card.has("tokens") ? card.getAsJsonArray("tokens") : new JsonArray();
        tokens.add(token);
        card.add("tokens", tokens);
        JsonObject answer = new JsonObject();
        answer.addProperty("tokenReferenceId", reference);
        return answer;
    }

    /** Resumes a token that waits for activation: it becomes active. */
    private Object tokenize(Call call) {
        String reference = call.required("tokenReferenceId");
        for (Customer customer : state.customers()) {
            for (JsonObject card : customer.cards) {
                if (!card.has("tokens")) continue;
                for (com.google.gson.JsonElement element : card.getAsJsonArray("tokens")) {
                    JsonObject token = element.getAsJsonObject();
                    if (reference.equals(token.get("reference_id").getAsString())) {
                        token.addProperty("status", "ACTIVE");
                        JsonObject answer = new JsonObject();
                        answer.addProperty("tokenReferenceId", reference);
                        return answer;
                    }
                }
            }
        }
        throw ApiError.notFound("Token");
    }

    private JsonObject cardOfOpc(String opc) {
        for (Customer customer : state.customers()) {
            for (JsonObject card : customer.cards) {
                if (card.has("opc") && opc.equals(card.get("opc").getAsString())) return card;
            }
        }
        throw ApiError.badRequest(ApiError.VALIDATION, "Unknown opaque payment card");
    }
}
