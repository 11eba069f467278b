/*
 * Acts as a single Provider implementation for seven view model types. Each instance holds three
 * providers and a kind. Each get() call pulls one value from every provider, casts the values to
 * the dependencies that kind needs, and builds a new view model, with nothing cached. The position
 * of each provider matters per kind. For example, the error listener comes first for kinds 0, 3, 5
 * and the default, third for kinds 1 and 2, and second for kind 4.
 */
package app.factory3;

import app.presentation.error.ErrorListener;

import app.di.component2.AuthService;
import app.di.component2.ContactRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.NotificationRepository;
import app.di.component2.NotificationService;
import app.di.component2.OnboardingRepository;
import app.di.component2.PaymentRepository;
import app.di.component2.PreferenceService;
import app.di.component2.SessionLockService;
import app.di.component2.WalletService;

import format.AmountFormatter;

import selravel.pay.PayContactViewModel;

import faq.landing.topics.FaqViewModel;

import feature.rewards.ui.RewardsViewModel;

import feature.settings.SettingsViewModel;

import pa0.TinWaitingViewModel;

import app.tnc.advertising.AdvertisingViewModel;

// Builds one of several view models from three injected providers, selected by kind.
public final class SwitchFactory implements javax.inject.Provider {
    public final javax.inject.Provider firstProvider;
    /**
     * Values 0 to 5 each pick a specific view model, and any other value builds the advertising
     * one.
     */
    public final int kind;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * The providers are stored in the order given, and the kind comes last here, even though it is
     * declared second among the fields.
     */
    public SwitchFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 casts its providers as error listener, payment repository and amount
                // formatter, and passes them to the constructor in that same order.
                ErrorListener errorListener = (ErrorListener) this.firstProvider.get();
                PaymentRepository paymentRepository = (PaymentRepository) this.secondProvider.get();
                AmountFormatter amountFormatter = (AmountFormatter) this.thirdProvider.get();
                return new BeneficiaryDetailViewModel(errorListener, paymentRepository, amountFormatter);
            }
            case 1: {
                // Kind 1 expects contacts first and exchange rates second, with the error listener
                // last, and its constructor takes them in that order.
                ContactRepository contactRepository = (ContactRepository) this.firstProvider.get();
                ExchangeRateService exchangeRateService = (ExchangeRateService) this.secondProvider.get();
                ErrorListener errorListener = (ErrorListener) this.thirdProvider.get();
                return new PayContactViewModel(contactRepository, exchangeRateService, errorListener);
            }
            case 2: {
                NotificationRepository notificationRepository = (NotificationRepository) this.firstProvider.get();
                NotificationService notificationService = (NotificationService) this.secondProvider.get();
                ErrorListener errorListener = (ErrorListener) this.thirdProvider.get();
                // The constructor takes the error listener before the notification service, which
                // reverses the order in which their providers are read.
                return new FaqViewModel(errorListener, notificationService);
            }
            case 3: {
                ErrorListener errorListener = (ErrorListener) this.firstProvider.get();
                WalletService walletService = (WalletService) this.secondProvider.get();
                AmountFormatter amountFormatter = (AmountFormatter) this.thirdProvider.get();
                return new RewardsViewModel(errorListener, walletService, amountFormatter);
            }
            case 4: {
                // The settings model takes its arguments in provider order, with the error
                // listener in the middle.
                SessionLockService sessionLockService = (SessionLockService) this.firstProvider.get();
                ErrorListener errorListener = (ErrorListener) this.secondProvider.get();
                PreferenceService preferenceService = (PreferenceService) this.thirdProvider.get();
                return new SettingsViewModel(sessionLockService, errorListener, preferenceService);
            }
            case 5: {
                ErrorListener errorListener = (ErrorListener) this.firstProvider.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) this.secondProvider.get();
                AuthService authService = (AuthService) this.thirdProvider.get();
                return new TinWaitingViewModel(errorListener, onboardingRepository, authService);
            }
            default: {
                // Every kind outside 0 to 5 reaches this branch, so a mistyped kind silently
                // builds the advertising model.
                ErrorListener errorListener = (ErrorListener) this.firstProvider.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) this.secondProvider.get();
                EventTracker eventTracker = (EventTracker) this.thirdProvider.get();
                return new AdvertisingViewModel(errorListener, onboardingRepository, eventTracker);
            }
        }
    }
}
