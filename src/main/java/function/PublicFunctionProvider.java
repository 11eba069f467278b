package function;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (PublicFunctionViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class PublicFunctionProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int id;

    public PublicFunctionProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 6:
                return new feature.tax.PublicFunctionViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get(),
                        (app.di.component2.EventTracker) thirdProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
