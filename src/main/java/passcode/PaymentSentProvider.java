package passcode;

import javax.inject.Provider;

/**
 * Builds the payment-sent view model (PaymentSentViewModel) from the formatter handed in; the id
 * picks the view model. Nothing is cached: every get() builds a new view model.
 */
public final class PaymentSentProvider implements Provider {
    public final Provider firstProvider;
    public final int id;

    public PaymentSentProvider(Provider firstProvider, int id) {
        this.firstProvider = firstProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return new topUpStatus.PaymentSentViewModel((format.AmountFormatter) firstProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
