package auth;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (DaldaVanViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class DaldaVanProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final int id;

    public DaldaVanProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new daldavan.DaldaVanViewModel(
                        (app.di.component2.AppLifecycleService) firstProvider.get(),
                        (app.di.component2.AuthService) secondProvider.get(),
                        (timer.CountdownTimer) thirdProvider.get(),
                        (app.presentation.error.ErrorListener) fourthProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
