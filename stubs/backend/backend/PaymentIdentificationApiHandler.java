// Stand-in for the app's own backend (which can't be had): the passcode check the app's api/PaymentApi
// asks before a payment or an exchange is sent (generate-identification-token).
package backend;

/** A right passcode hash for the installation answers a one-step identification token. */
final class PaymentIdentificationApiHandler {

    static final String PAYMENT_PASSCODE_CHECKED = "PAYMENT_PASSCODE_CHECKED";

    private final BackendState state;

    PaymentIdentificationApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/payment/generate-identification-token",
                call -> CardsApiHandler.checkPasscode(state, call, PAYMENT_PASSCODE_CHECKED));
    }
}
