package approve;

import javax.inject.Provider;

/**
 * Builds the payment approval view model (PaymentAuthViewModel) from the services handed in; the
 * id picks the view model and its casts, so the services must be given in that view model's
 * constructor order. Nothing is cached: every get() builds a new view model.
 */
public final class PaymentAuthProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public PaymentAuthProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new app.bankauth.PaymentAuthViewModel(
                        (app.di.component2.TopUpUseCase) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
