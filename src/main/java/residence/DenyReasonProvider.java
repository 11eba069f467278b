package residence;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (DenyReasonBottomSheetViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class DenyReasonProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int id;

    public DenyReasonProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 9:
                return new app.denyreason.DenyReasonBottomSheetViewModel(
                        (app.presentation.error.ErrorListener) firstProvider.get(),
                        (app.di.component2.EventTracker) secondProvider.get(),
                        (app.di.component2.OnboardingRepository) thirdProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
