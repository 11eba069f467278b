/*
 * Builds objects for dependency injection on request. An integer fixed at construction selects
 * which of eleven kinds of object get returns. The two stored dependencies are resolved again each
 * time get runs. Ids 0 to 9 each combine one provider result with another and return a new view
 * model, storage or repository. The second constructor fixes the id at 10, which falls to the
 * default branch and returns the analytics tracker, built from the module and a context.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import account2.AccountNetworkStorage;
import account4.AccountMapper;
import bankaccount.provider.ui.BankProvidersViewModel;
import callmenu.CallViewModel;
import card.pin.change.CardPinConfirmViewModel;
import app.cards.security.Card3DSViewModel;
import app.core.di.AppModule;
import app.di.component2.AuthService;
import app.di.component2.BankTransactionRepository;
import app.di.component2.MembershipRepository;
import app.di.component2.NotificationRepository;
import app.di.component2.UserFlagService;
import app.di.component2.UserRepository;
import app.di.component2.WalletService;
import app.presentation.error.ErrorListener;
import faq.question.FaqQuestionViewModel;
import javax.inject.Provider;
import app.locale.LocaleRepository;
import retrofit2.Retrofit;
import app.membership.applylimit.ReactivatePlanDialogViewModel;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import data.preference.SettingsPreference;
import rewards.history.ui.RewardsHistoryViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Instances never change after construction. The same provider objects are queried anew on every
 * get, so any caching inside those providers decides whether dependencies are shared between
 * results.
 */
public final class AnalyticsProviderFactory implements Provider {
    /**
     * Selects the branch in get. Values 0 to 9 map to fixed cases, and every other value reaches
     * the default tracker branch, including the 10 set by the AppModule constructor.
     */
    public final int switchId;
    public final Provider primary;
    /**
     * Typed as Object because it holds a Provider for ids 0 to 9 but an AppModule for the tracker
     * branch. The first constructor must therefore only be given ids 0 to 9, since any other id
     * makes get cast this Provider to AppModule and throw ClassCastException.
     */
    public final Object secondary;

    /**
     * Used for ids 0 to 9, with arguments in the order primary, secondary, then id. Which of the
     * two providers must yield the ErrorListener differs from case to case.
     */
    public AnalyticsProviderFactory(Provider primary, Provider secondary, int switchId) {
        this.switchId = switchId;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Returns the tracker for the application context, creating it on first use when the INTERNET permission is granted.
    public static MixpanelAPI getInstance(AppModule o, Context context) {
        // A null module raises NullPointerException before the tracker is requested; the module is
        // not used in any other way.
        Objects.requireNonNull(o);
        // The false argument is the library's opt-out-tracking default, so tracking starts enabled
        // unless opt-out is set later.
        return MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_PROJECT_TOKEN", false);
    }

    @Override
    public Object get() {
        // Every branch calls primary.get before the secondary provider, so both dependencies are
        // resolved on each call, and ids 0 to 9 return a newly constructed object every time.
        switch (switchId) {
            case 0: {
                AuthService authService = (AuthService) primary.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) secondary).get();
                return new EmailExistsViewModel(authService, errorListener);
            }
            case 1: {
                Retrofit serviceLocator = (Retrofit) primary.get();
                AccountMapper accountMapper = (AccountMapper) ((Provider) secondary).get();
                return new AccountNetworkStorage(serviceLocator, accountMapper);
            }
            case 2: {
                Context context = (Context) primary.get();
                SettingsPreference settingsPreference = (SettingsPreference) ((Provider) secondary).get();
                return new LocaleRepository(context, settingsPreference);
            }
            case 3: {
                MembershipRepository membershipRepository = (MembershipRepository) primary.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) secondary).get();
                return new Card3DSViewModel(membershipRepository, errorListener);
            }
            case 4: {
                UserFlagService userFlagService = (UserFlagService) primary.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) secondary).get();
                return new CallViewModel(userFlagService, errorListener);
            }
            case 5: {
                // Ids 5, 7 and 8 take the ErrorListener from primary rather than secondary. The
                // casts follow each constructor's argument order, so wiring the two providers the
                // other way round throws ClassCastException here.
                ErrorListener errorListener = (ErrorListener) primary.get();
                UserRepository userRepository = (UserRepository) ((Provider) secondary).get();
                return new CardPinConfirmViewModel(errorListener, userRepository);
            }
            case 6: {
                NotificationRepository notificationRepository = (NotificationRepository) primary.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) secondary).get();
                return new FaqQuestionViewModel(notificationRepository, errorListener);
            }
            case 7: {
                ErrorListener errorListener = (ErrorListener) primary.get();
                MembershipRepository membershipRepository = (MembershipRepository) ((Provider) secondary).get();
                return new ReactivatePlanDialogViewModel(errorListener, membershipRepository);
            }
            case 8: {
                ErrorListener errorListener = (ErrorListener) primary.get();
                WalletService walletService = (WalletService) ((Provider) secondary).get();
                return new RewardsHistoryViewModel(errorListener, walletService);
            }
            case 9: {
                BankTransactionRepository bankTransactionRepository = (BankTransactionRepository) primary.get();
                ErrorListener errorListener = (ErrorListener) ((Provider) secondary).get();
                return new BankProvidersViewModel(bankTransactionRepository, errorListener);
            }
            default:
                // Reached by id 10 and by any id outside 0 to 9. The Context comes from primary,
                // while the module itself sits in secondary.
                return getInstance((AppModule) secondary, (Context) primary.get());
        }
    }

    /**
     * Fixes the id at 10 so get always takes the tracker branch. The module is stored directly in
     * secondary, with no provider around it.
     */
    public AnalyticsProviderFactory(AppModule o, Provider context) {
        this.switchId = 10;
        this.secondary = o;
        this.primary = context;
    }
}
