package beneficiary;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (TermsAndConditionViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class GarteNorProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int id;

    public GarteNorProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new tnc.viewmodel.TermsAndConditionViewModel(
                        (app.presentation.error.ErrorListener) firstProvider.get(),
                        (app.di.component2.OnboardingRepository) secondProvider.get(),
                        (app.di.component2.EventTracker) thirdProvider.get(),
                        (app.di.component2.AuthService) fourthProvider.get());
            case 3:
                return new feature.topup.cvv.CvvViewModel(
                        (app.di.component2.TopUpUseCase) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get(),
                        (format.AmountFormatter) thirdProvider.get(),
                        (app.di.component2.EventTracker) fourthProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
