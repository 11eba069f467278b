package file;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (NordeRoViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class FileProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public FileProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 6:
                return new app.nordero.NordeRoViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
