/*
 * Builds one of eight injected objects on each get call, chosen by an index fixed at construction.
 * Each branch pulls one dependency from each of the three stored providers, in first, second,
 * third order. It casts them to the types its constructor needs and returns a new instance. Index
 * 0 yields the beneficiary repository, and indices 1 to 6, plus every other value, yield view
 * models. Which provider must supply which type differs by branch, so the wiring has to match the
 * casts.
 */
package app.beneficiary2;

import app.account.purpose.AccountPurposeViewModel;
import address.search.AddressViewModel;
import app.cards.activate.CardActivateViewModel;
import country.search.CountrySelectionViewModel;
import app.di.component2.AddressService;
import app.di.component2.EducationRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.LocationRepository;
import app.di.component2.OnboardingRepository;
import app.di.component2.ProfileRepository;
import app.di.component2.UserRepository;
import app.di.component2.WalletService;
import app.presentation.error.ErrorListener;
import format.AmountFormatter;
import javax.inject.Provider;
import gb0.OverseasTransactionViewModel;
import app.payment.network.PaymentNetworkStorage;
import app.di.singleton.PaymentRequestMapper;
import telratra.TelraTraViewModel;
import app.taskdetails.TaskDetailsViewModel;
import app.util3.UriResolver;

public final class ServiceProviderFactory implements Provider {
    /**
     * Values 0 to 6 select a named case. Any other value, negative ones included, builds the
     * overseas transaction view model.
     */
    public final int caseIndex;
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    /**
     * The parameter names describe index 0 only. For other indices, the same three slots carry
     * whatever types that branch casts to.
     */
    public ServiceProviderFactory(Provider networkStorageProvider, Provider paymentNetworkStorageProvider, Provider requestMapperProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstDependency = networkStorageProvider;
        this.secondDependency = paymentNetworkStorageProvider;
        this.thirdDependency = requestMapperProvider;
    }

    @Override
    public Object get() {
        // A provider returning the wrong type for its slot throws ClassCastException here, when
        // get runs rather than at construction.
        switch (caseIndex) {
            case 0: {
                // Index 0 combines beneficiary storage, payment storage and the payment request
                // mapper into the repository.
                BeneficiaryNetworkStorage networkStorage = (BeneficiaryNetworkStorage) firstDependency.get();
                PaymentNetworkStorage paymentNetworkStorage = (PaymentNetworkStorage) secondDependency.get();
                PaymentRequestMapper requestMapper = (PaymentRequestMapper) thirdDependency.get();
                return new BeneficiaryRepositoryImpl(networkStorage, paymentNetworkStorage, requestMapper);
            }
            case 1: {
                // The ErrorListener slot varies by index: second here and at 6, third at 2, and
                // first at 3, 4, 5 and the default.
                ExchangeRateService exchangeRateService = (ExchangeRateService) firstDependency.get();
                ErrorListener errorListener = (ErrorListener) secondDependency.get();
                UserRepository userRepository = (UserRepository) thirdDependency.get();
                return new CardActivateViewModel(exchangeRateService, errorListener, userRepository);
            }
            case 2: {
                UriResolver uriResolver = (UriResolver) firstDependency.get();
                EducationRepository educationRepository = (EducationRepository) secondDependency.get();
                ErrorListener errorListener = (ErrorListener) thirdDependency.get();
                return new TelraTraViewModel(uriResolver, educationRepository, errorListener);
            }
            case 3: {
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                ProfileRepository profileRepository = (ProfileRepository) secondDependency.get();
                LocationRepository locationRepository = (LocationRepository) thirdDependency.get();
                return new CountrySelectionViewModel(errorListener, profileRepository, locationRepository);
            }
            case 4: {
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                WalletService walletService = (WalletService) secondDependency.get();
                AmountFormatter amountFormatter = (AmountFormatter) thirdDependency.get();
                return new TaskDetailsViewModel(errorListener, walletService, amountFormatter);
            }
            case 5: {
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) secondDependency.get();
                AddressService addressService = (AddressService) thirdDependency.get();
                return new AddressViewModel(errorListener, onboardingRepository, addressService);
            }
            case 6: {
                OnboardingRepository onboardingRepository = (OnboardingRepository) firstDependency.get();
                ErrorListener errorListener = (ErrorListener) secondDependency.get();
                EventTracker eventTracker = (EventTracker) thirdDependency.get();
                return new AccountPurposeViewModel(onboardingRepository, errorListener, eventTracker);
            }
            // This branch takes the same three types as index 6 but in a different order: the
            // onboarding repository comes first at 6 and second here.
            default: {
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) secondDependency.get();
                EventTracker eventTracker = (EventTracker) thirdDependency.get();
                return new OverseasTransactionViewModel(errorListener, onboardingRepository, eventTracker);
            }
        }
    }
}
