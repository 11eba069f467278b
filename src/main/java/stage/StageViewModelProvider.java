package stage;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (AboutYouViewModel, PublicFunctionPersonViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class StageViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public StageViewModelProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new app.aboutyou.AboutYouViewModel(
                        (app.presentation.error.ErrorListener) firstProvider.get(),
                        (app.di.component2.AuthService) secondProvider.get());
            case 5:
                return new feature.tax.PublicFunctionPersonViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            case 3:
                return new app.topup.beneficiary.BeneficiaryDetailsViewModel(
                        (app.di.component2.TopUpUseCase) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
