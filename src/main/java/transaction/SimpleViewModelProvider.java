package transaction;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (ProofResidencyViewModel, UsPersonViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class SimpleViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public SimpleViewModelProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 5:
                return new app.residency.ProofResidencyViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            case 6:
                return new cydatia.UsPersonViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            case 4:
                return new app.taltelio.TalteLioViewModel(
                        (app.di.component2.TopUpUseCase) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
