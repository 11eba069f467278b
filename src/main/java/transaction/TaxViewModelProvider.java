package transaction;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (PrimaryTaxViewModel, ProofViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class TaxViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int id;

    public TaxViewModelProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return new app.proof.ProofViewModel(
                        (app.presentation.error.ErrorListener) firstProvider.get(),
                        (app.di.component2.OnboardingRepository) secondProvider.get(),
                        (app.di.component2.AuthService) thirdProvider.get());
            case 4:
                return new app.onboarding.calrator.PrimaryTaxViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get(),
                        (app.di.component2.EventTracker) thirdProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
