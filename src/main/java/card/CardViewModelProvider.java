package card;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (TinCountryViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class CardViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public CardViewModelProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 8:
                return new tax.residency.flow.TinCountryViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            case 7:
                return new feature.topup.transfer.BankTransferViewModel(
                        (app.di.component2.ExchangeRateService) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
