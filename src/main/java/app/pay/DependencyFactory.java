/*
 * Creates one of nine payment, transaction, reward or screen objects from two injected providers,
 * choosing by the id given at construction. get() resolves both providers each time and returns a
 * new instance. Ids 0–7 pick specific products, and every other value builds the onboarding
 * employment view model.
 */
package app.pay;

import android.content.Context;

import bankTransfer.beneficiarySearch.support.BeneficiaryListSearchViewModel;
import app.finance.employed.EmployedViewModel;
import app.presentation.error.ErrorListener;
import exchange.ExchangeViewModel;
import javax.inject.Provider;
import instance.InstanceStore;
import app.providers.LegalTypeSource;
import retrofit2.Retrofit;
import app.di.singleton.PaymentRequestMapper;
import paymentmethod.PaymentMethodViewModel;
import payments.PaymentTypeMapper;
import app.di.component2.ExchangeRateService;
import app.di.component2.OnboardingRepository;
import app.di.component2.PaymentRepository;
import app.di.component2.TopUpUseCase;
import app.reward.RewardEntry;
import app.transaction2.CategoryMapper;
import app.reward.RewardTypeMapper;
import app.security2.SecurityNetworkStorage;
import app.transaction3.TransactionNetworkStorage;
import app.transaction3.TransactionPermanentStorage;
import app.transaction3.TransactionRepositoryImpl;

public final class DependencyFactory implements Provider {
    /**
     * Branch selector for get(). Values outside 0–7, including negatives, fall through to the
     * default EmployedViewModel branch rather than failing.
     */
    public final int id;
    public final Provider first;
    public final Provider second;

    /**
     * The caller must pair the id with providers whose types match what that branch casts them to.
     * A mismatch throws ClassCastException on the first get() call, not here.
     */
    public DependencyFactory(Provider provider, Provider provider2, int i) {
        this.id = i;
        this.first = provider;
        this.second = provider2;
    }

    @Override
    public Object get() {
        // first.get() always runs before second.get(), and nothing is cached, so two calls yield
        // two distinct objects.
        switch (this.id) {
            case 0:
                // Android Context plus the GooglePayErrors mapper are combined into the Google Pay
                // network storage.
                Context context = (Context) this.first.get();
                GooglePayErrors googlePayErrors = (GooglePayErrors) this.second.get();
                return new GooglePayNetworkStorage(context, googlePayErrors);
            case 1:
                Retrofit serviceLocator = (Retrofit) this.first.get();
                InstanceStore instanceStore = (InstanceStore) this.second.get();
                return new SecurityNetworkStorage(serviceLocator, instanceStore);
            case 2:
                // Joins the persistent and network transaction sources into one repository.
                // Argument order matches the constructor: the stored source first, the network
                // source second.
                TransactionPermanentStorage transactionPermanentStorage = (TransactionPermanentStorage) this.first.get();
                TransactionNetworkStorage transactionNetworkStorage = (TransactionNetworkStorage) this.second.get();
                return new TransactionRepositoryImpl(transactionPermanentStorage, transactionNetworkStorage);
            case 3:
                LegalTypeSource legalTypeSource = (LegalTypeSource) this.first.get();
                PaymentTypeMapper paymentTypeMapper = (PaymentTypeMapper) this.second.get();
                return new PaymentRequestMapper(legalTypeSource, paymentTypeMapper);
            case 4:
                CategoryMapper rewardSource = (CategoryMapper) this.first.get();
                RewardTypeMapper rewardTypeMapper = (RewardTypeMapper) this.second.get();
                return new RewardEntry(rewardSource, rewardTypeMapper);
            case 5:
                ErrorListener errorListener = (ErrorListener) this.first.get();
                ExchangeRateService exchangeRateService = (ExchangeRateService) this.second.get();
                return new ExchangeViewModel(errorListener, exchangeRateService);
            case 6:
                PaymentRepository paymentRepository = (PaymentRepository) this.first.get();
                ErrorListener errorListener2 = (ErrorListener) this.second.get();
                return new BeneficiaryListSearchViewModel(paymentRepository, errorListener2);
            case 7:
                TopUpUseCase topUpUseCase = (TopUpUseCase) this.first.get();
                ErrorListener errorListener3 = (ErrorListener) this.second.get();
                return new PaymentMethodViewModel(topUpUseCase, errorListener3);
            // Catch-all branch: any id not matched above builds the employment view model from the
            // onboarding repository and an error listener.
            default:
                OnboardingRepository onboardingRepository = (OnboardingRepository) this.first.get();
                ErrorListener errorListener4 = (ErrorListener) this.second.get();
                return new EmployedViewModel(onboardingRepository, errorListener4);
        }
    }
}
