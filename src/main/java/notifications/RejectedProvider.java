package notifications;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (RejectedViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class RejectedProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int id;

    public RejectedProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new app.status.rejected.RejectedViewModel(
                        (app.di.component2.AppLifecycleService) firstProvider.get(),
                        (app.di.component2.AuthService) secondProvider.get(),
                        (app.presentation.error.ErrorListener) thirdProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
