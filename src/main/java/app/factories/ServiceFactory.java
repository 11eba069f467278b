/*
 * Builds one of nine objects on demand, picked by an integer id fixed at construction: view models
 * for several screens, a beneficiary network storage, a chat repository, or a screen-time state.
 * The four-argument constructor stores three providers and an id from 0 to 7. The three-argument
 * constructor stores an AppModule in place of the third provider and fixes the id at 8. Each get()
 * call resolves its inputs from the stored providers in order and returns a newly created object,
 * so this factory caches nothing itself.
 */
package app.factories;

import android.app.Application;

import app.beneficiary2.BeneficiaryNetworkStorage;
import app.intercom.IntercomNetworkStorage;
import app.intercom.IntercomRepositoryImpl;
import paymenttype.CheckBoxViewModel;
import app.topup.debit.DebitCardViewModel;
import app.core.di.AppModule;
import app.analytics.EmailRebindViewModel;
import app.presentation.error.ErrorListener;
import format.AmountFormatter;
import javax.inject.Provider;
import java.util.Objects;
import kyc.KycIntroViewModel;
import app.providers.LegalTypeSource;
import retrofit2.Retrofit;
import app.presentation.viewmodel.MainViewModel;
import payments.PaymentTypeMapper;
import data.preference.DevicePreference;
import app.di.component2.AuthService;
import app.di.component2.DeviceRepository;
import app.di.component2.EventTracker;
import app.di.component2.FeatureFlagRepository;
import app.di.component2.MediaRepository;
import app.di.component2.PaymentRepository;
import app.di.component2.TopUpUseCase;
import app.di.component2.ProfileRepository;
import app.analytics2.Clock;
import app.analytics2.ScreenTimeState;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import validation.CardValidator;
import validation.EmailValidator;

public final class ServiceFactory implements Provider {
    /**
     * Selects the branch in get(). Values 0–7 come from the caller, and 8 is set only by the
     * AppModule constructor.
     */
    public final int id;
    public final Provider first;
    public final Provider second;
    /**
     * Declared as Object so it can hold either a Provider, which cases 0–7 cast and call, or an
     * AppModule, which the default branch casts.
     */
    public final Object third;

    /**
     * Use this constructor only with ids 0–7. Any other id reaches the default branch, which casts
     * this Provider to AppModule.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public Object get() {
        // In every branch first.get() runs before second.get(), and cases 0–7 call the third
        // provider last. Side effects in those providers therefore happen in that order on each
        // call.
        switch (this.id) {
            case 0:
                AuthService authService = (AuthService) this.first.get();
                ErrorListener errorListener = (ErrorListener) this.second.get();
                ProfileRepository profileRepository = (ProfileRepository) ((Provider) this.third).get();
                return new PhoneViewModel(authService, errorListener, profileRepository);
            case 1:
                EmailValidator emailValidator = (EmailValidator) this.first.get();
                AuthService authService2 = (AuthService) this.second.get();
                ErrorListener errorListener2 = (ErrorListener) ((Provider) this.third).get();
                return new EmailRebindViewModel(emailValidator, authService2, errorListener2);
            case 2:
                LegalTypeSource legalTypeSource = (LegalTypeSource) this.first.get();
                PaymentTypeMapper paymentTypeMapper = (PaymentTypeMapper) this.second.get();
                Retrofit serviceLocator = (Retrofit) ((Provider) this.third).get();
                return new BeneficiaryNetworkStorage(legalTypeSource, paymentTypeMapper, serviceLocator);
            case 3:
                Application application = (Application) this.first.get();
                IntercomNetworkStorage chatNetworkStorage = (IntercomNetworkStorage) this.second.get();
                DevicePreference devicePreference = (DevicePreference) ((Provider) this.third).get();
                return new IntercomRepositoryImpl(chatNetworkStorage);
            case 4:
                PaymentRepository paymentRepository = (PaymentRepository) this.first.get();
                ErrorListener errorListener3 = (ErrorListener) this.second.get();
                AmountFormatter amountFormatter = (AmountFormatter) ((Provider) this.third).get();
                return new CheckBoxViewModel(paymentRepository, amountFormatter);
            case 5:
                TopUpUseCase topUpUseCase = (TopUpUseCase) this.first.get();
                ErrorListener errorListener4 = (ErrorListener) this.second.get();
                CardValidator cardValidator = (CardValidator) ((Provider) this.third).get();
                return new DebitCardViewModel(topUpUseCase, errorListener4, cardValidator);
            case 6:
                DeviceRepository deviceRepository = (DeviceRepository) this.first.get();
                ErrorListener errorListener5 = (ErrorListener) this.second.get();
                EventTracker eventTracker = (EventTracker) ((Provider) this.third).get();
                return new KycIntroViewModel(deviceRepository, errorListener5, eventTracker);
            case 7:
                FeatureFlagRepository featureFlagRepository = (FeatureFlagRepository) this.first.get();
                MediaRepository mediaRepository = (MediaRepository) this.second.get();
                ErrorListener errorListener6 = (ErrorListener) ((Provider) this.third).get();
                return new MainViewModel(featureFlagRepository, mediaRepository, errorListener6);
            default:
                // Only valid when third holds an AppModule, which is the case for instances built
                // by the three-argument constructor.
                AppModule appModule = (AppModule) this.third;
                Clock clock = (Clock) this.first.get();
                MixpanelAPI tracker = (MixpanelAPI) this.second.get();
                // This null check runs after both providers have already been resolved, so a null
                // module still causes their get() calls before the NullPointerException. The
                // module is checked but never passed to ScreenTimeState.
                Objects.requireNonNull(appModule);
                return new ScreenTimeState(clock, tracker);
        }
    }

    /**
     * Fixing the id at 8 sends every get() call to the default branch, where the clock and tracker
     * providers feed ScreenTimeState.
     */
    public ServiceFactory(AppModule appModule, Provider provider, Provider provider2) {
        this.id = 8;
        this.third = appModule;
        this.first = provider;
        this.second = provider2;
    }
}
