/*
 * Builds one of seven injected objects on request, picked by an index fixed at construction. Every
 * branch resolves the three stored providers in first, second, third order. It casts the results
 * to the types its constructor takes and returns a new instance. Index 0 gives the prospect
 * repository and every other value gives a view model. Index 0 expects a ProspectNetworkStorage
 * from its third provider, the type ComponentBundleProvider builds.
 */
package prospect;

import app.presentation.AddressFormState;
import app.cards.cancel.CancelCardConfirmationViewModel;
import changeaddress.ChangeAddressViewModel;
import app.di.component2.AccountRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.NotificationRepository;
import app.di.component2.NotificationService;
import app.di.component2.OnboardingRepository;
import app.di.component2.OtpService;
import app.di.component2.SessionLockService;
import app.di.component2.UserRepository;
import app.presentation.error.ErrorListener;
import faqsearch.FaqSearchViewModel;
import javax.inject.Provider;
import data.preference.DevicePreference;
import milarix.MilaRixViewModel;
import feature.tax.PublicFunctionViewModel;
import app.session.token.TokenStore;
import user.name.NameViewModel;

public final class ServiceFactoryProvider implements Provider {
    /**
     * Values 0 to 5 pick a named case. Every other value, including negatives, builds the
     * public-function view model in the default branch.
     */
    public final int caseIndex;
    public final Provider firstDependency;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    /**
     * The parameter names fit index 0 only. For other indices, the slots carry the types those
     * branches cast to.
     */
    public ServiceFactoryProvider(Provider tokenStoreProvider, Provider devicePreferenceProvider, Provider networkStorageProvider,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstDependency = tokenStoreProvider;
        this.secondDependency = devicePreferenceProvider;
        this.thirdDependency = networkStorageProvider;
    }

    @Override
    public Object get() {
        // The casts happen inside get, so a provider supplying the wrong type for a branch fails
        // with ClassCastException only when that branch runs.
        switch (caseIndex) {
            case 0: {
                // Index 0 combines the token store and device preference with the network storage
                // to form the repository.
                TokenStore tokenStore = (TokenStore) firstDependency.get();
                DevicePreference devicePreference = (DevicePreference) secondDependency.get();
                ProspectNetworkStorage networkStorage = (ProspectNetworkStorage) thirdDependency.get();
                return new ProspectRepositoryImpl(tokenStore, devicePreference, networkStorage);
            }
            case 1: {
                // The ErrorListener slot shifts by index: first at 1 and 5, second at 4 and the
                // default, third at 2 and 3.
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                UserRepository userRepository = (UserRepository) secondDependency.get();
                ExchangeRateService exchangeRateService = (ExchangeRateService) thirdDependency.get();
                return new CancelCardConfirmationViewModel(errorListener, userRepository, exchangeRateService);
            }
            case 2: {
                OtpService otpService = (OtpService) firstDependency.get();
                SessionLockService sessionLockService = (SessionLockService) secondDependency.get();
                ErrorListener errorListener = (ErrorListener) thirdDependency.get();
                return new MilaRixViewModel(otpService, sessionLockService, errorListener);
            }
            case 3: {
                NotificationRepository notificationRepository = (NotificationRepository) firstDependency.get();
                NotificationService notificationService = (NotificationService) secondDependency.get();
                ErrorListener errorListener = (ErrorListener) thirdDependency.get();
                return new FaqSearchViewModel(notificationRepository, notificationService, errorListener);
            }
            case 4: {
                AddressFormState addressFormState = (AddressFormState) firstDependency.get();
                ErrorListener errorListener = (ErrorListener) secondDependency.get();
                AccountRepository accountRepository = (AccountRepository) thirdDependency.get();
                return new ChangeAddressViewModel(addressFormState, errorListener, accountRepository);
            }
            case 5: {
                ErrorListener errorListener = (ErrorListener) firstDependency.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) secondDependency.get();
                EventTracker eventTracker = (EventTracker) thirdDependency.get();
                return new NameViewModel(errorListener, onboardingRepository, eventTracker);
            }
            default: {
                // This branch takes the same three types as index 5 with the first two swapped:
                // the onboarding repository comes first here and second at 5.
                OnboardingRepository onboardingRepository = (OnboardingRepository) firstDependency.get();
                ErrorListener errorListener = (ErrorListener) secondDependency.get();
                EventTracker eventTracker = (EventTracker) thirdDependency.get();
                return new PublicFunctionViewModel(onboardingRepository, errorListener, eventTracker);
            }
        }
    }

}
