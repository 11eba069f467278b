/*
 * Produces one of four objects from three injected providers, chosen by the id passed to the
 * constructor. Id 0 builds the pay repository, 1 and 2 build the cashback-search and quiz-details
 * view models, and any other id builds the expected-funds view model. Each get() call resolves all
 * three providers in order and returns a new instance.
 */
package app.pay;

import android.content.Context;

import app.cashback.search.CashbackSearchViewModel;
import app.presentation.error.ErrorListener;
import format.AmountFormatter;
import app.funds.expected.ExpectedFundsViewModel;
import javax.inject.Provider;
import welriren.OfferUiModelFactory;
import app.payment.network.PaymentNetworkStorage;
import app.quizdetails.QuizDetailsViewModel;
import app.di.component2.CashbackService;
import app.di.component2.ItemRepository;
import app.di.component2.OnboardingRepository;

public final class SecondaryFactory implements Provider {
    public final int id;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    /**
     * Provider types must suit the id's branch. Note that the default branch expects the amount
     * formatter second and the error listener third, the reverse of case 2.
     */
    public SecondaryFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public Object get() {
        // Providers are read first, second, third on every call, with no caching.
        switch (this.id) {
            case 0:
                Context context = (Context) this.first.get();
                PayNetworkStorage payNetworkStorage = (PayNetworkStorage) this.second.get();
                PaymentNetworkStorage paymentNetworkStorage = (PaymentNetworkStorage) this.third.get();
                return new PayRepositoryImpl(context, payNetworkStorage, paymentNetworkStorage);
            case 1:
                ErrorListener errorListener = (ErrorListener) this.first.get();
                CashbackService cashbackService = (CashbackService) this.second.get();
                OfferUiModelFactory offerUiModelFactory = (OfferUiModelFactory) this.third.get();
                return new CashbackSearchViewModel(errorListener, cashbackService, offerUiModelFactory);
            case 2:
                ItemRepository itemRepository = (ItemRepository) this.first.get();
                ErrorListener errorListener2 = (ErrorListener) this.second.get();
                AmountFormatter amountFormatter = (AmountFormatter) this.third.get();
                return new QuizDetailsViewModel(itemRepository, errorListener2, amountFormatter);
            // Every id other than 0–2 lands here.
            default:
                OnboardingRepository onboardingRepository = (OnboardingRepository) this.first.get();
                AmountFormatter amountFormatter2 = (AmountFormatter) this.second.get();
                ErrorListener errorListener3 = (ErrorListener) this.third.get();
                return new ExpectedFundsViewModel(onboardingRepository, amountFormatter2, errorListener3);
        }
    }
}
