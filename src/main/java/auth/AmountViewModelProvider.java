package auth;

import javax.inject.Provider;

/**
 * Builds the top-up amount view model (AmountViewModel) from the services handed in; the id picks
 * the view model and its casts, so the services must be given in that view model's constructor
 * order. Nothing is cached: every get() builds a new view model.
 */
public final class AmountViewModelProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final int id;

    public AmountViewModelProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
                                   Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int id) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return new topup.amount.AmountViewModel(
                        (app.di.component2.ExchangeRateService) firstProvider.get(),
                        (app.di.component2.TopUpUseCase) secondProvider.get(),
                        (app.di.component2.BankTransactionRepository) thirdProvider.get(),
                        (app.presentation.error.ErrorListener) fourthProvider.get(),
                        (format.AmountFormatter) fifthProvider.get(),
                        (app.di.component2.EventTracker) sixthProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
