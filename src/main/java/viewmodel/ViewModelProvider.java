package viewmodel;

import javax.inject.Provider;

/**
 * Builds an onboarding view model (CalraTorCountryViewModel) from the services handed in; the id picks the view model
 * and its casts, so the services must be given in that view model's constructor order. Nothing is
 * cached: every get() builds a new view model.
 */
public final class ViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int id;

    public ViewModelProvider(Provider firstProvider, Provider secondProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new app.calrator.CalraTorCountryViewModel(
                        (app.di.component2.OnboardingRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            case 1:
                return new app.bankauth.BankAuthViewModel(
                        (app.di.component2.BankTransactionRepository) firstProvider.get(),
                        (app.presentation.error.ErrorListener) secondProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
