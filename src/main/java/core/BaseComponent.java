/*
 * Declares what the app-wide component hands out as one Java interface of parameterless accessors,
 * each returning one service, repository or use case type. Callers and implementations are matched
 * by return type, not by method name: the names do not follow what is returned, so provideClock
 * gives an EventTracker and provideCipher a WalletService. There are 42 accessors for 41 types,
 * because NotificationRepository is returned twice. Adding a dependency means adding an accessor
 * here and implementing it in each implementing class.
 */
package core;

import app.di.component2.AccountRepository;
import app.di.component2.AddressService;
import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.AvatarRepository;
import app.di.component2.BankTransactionRepository;
import app.di.component2.CashbackService;
import app.di.component2.ConfigRepository;
import app.di.component2.ContactRepository;
import app.di.component2.CurrencyRepository;
import app.di.component2.DeviceRepository;
import app.di.component2.EventTracker;
import app.di.component2.ExchangeRateService;
import app.di.component2.FeatureFlagRepository;
import app.di.component2.FileRepository;
import app.di.component2.ItemRepository;
import app.di.component2.LocationRepository;
import app.di.component2.MediaRepository;
import app.di.component2.MembershipRepository;
import app.di.component2.NotificationRepository;
import app.di.component2.NotificationService;
import app.di.component2.OnboardingRepository;
import app.di.component2.OrderRepository;
import app.di.component2.OtpService;
import app.di.component2.PaymentRemoteService;
import app.di.component2.TopUpUseCase;
import app.di.component2.PaymentRepository;
import app.di.component2.PreferenceService;
import app.di.component2.ProfileRepository;
import app.di.component2.RecordRepository;
import app.di.component2.SessionLockService;
import app.di.component2.SessionRepository;
import app.di.component2.SettingsRepository;
import app.di.component2.SettingsSnapshot;
import app.di.component2.SplitBillService;
import app.di.component2.StatementRepository;
import app.di.component2.StoreProvider;
import app.di.component2.SupportService;
import app.di.component2.UserFlagService;
import app.di.component2.UserRepository;
import app.di.component2.WalletService;

/**
 * What the app component provides to the components that depend on it: one accessor per service.
 */
public interface BaseComponent {
    /**
     * Read it by its return type: this accessor gives the SupportService, whatever its name
     * suggests.
     */
    SupportService provideLocalStorage();

    AvatarRepository provideDocType();

    EventTracker provideClock();

    AuthService provideAnalytics();

    LocationRepository provideConfig();

    FileRepository provideFeatureFlags();

    ConfigRepository provideUserRepository();

    MembershipRepository provideCityRepository();

    ItemRepository provideLocationSource();

    ExchangeRateService provideNetworkMonitor();

    StatementRepository provideSchedulers();

    OrderRepository provideDispatchers();

    AddressService provideSerializer();

    OnboardingRepository provideImageLoader();

    AppLifecycleService provideNotifier();

    NotificationService provideNotificationService();

    UserRepository provideRouter();

    DeviceRepository provideResources();

    UserFlagService provideSettings();

    OtpService provideFileStore();

    PaymentRemoteService provideJsonParser();

    SplitBillService provideAppState();

    SessionRepository provideLifecycle();

    /**
     * TopUpUseCase is a use case rather than a repository or service, but it is exposed the same
     * way.
     */
    TopUpUseCase provideKeyStore();

    SessionLockService provideCallAdapters();

    BankTransactionRepository provideExecutors();

    CurrencyRepository provideCookieStore();

    WalletService provideCipher();

    PaymentRepository provideHandlers();

    SettingsRepository provideBundleStore();

    /**
     * This is the first of two accessors returning NotificationRepository; provideStorage further
     * down returns the same type.
     */
    NotificationRepository provideOkHttp();

    StoreProvider provideAnimations();

    CashbackService provideClipboard();

    ContactRepository provideSessionApi();

    FeatureFlagRepository provideNavigation();

    ProfileRepository provideAppConfig();

    AccountRepository provideCacheDeps();

    RecordRepository provideUiDeps();

    SettingsSnapshot provideAppContext();

    /**
     * This is the second NotificationRepository accessor; whether it gives the same instance as
     * provideOkHttp is up to the implementation.
     */
    NotificationRepository provideStorage();

    MediaRepository provideSession();

    PreferenceService provideCaches();
}
