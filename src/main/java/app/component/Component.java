/*
 * Declares a dependency container as a set of parameterless accessors, each returning one service,
 * repository or use case from app.di.component2. Nothing here builds or caches the objects; an
 * implementation decides whether a call hands out a shared instance or a new one. Code that needs
 * one of these objects depends only on this interface, so it can reach the object without knowing
 * how the objects behind it are wired together.
 */
package app.component;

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
import app.di.component2.EducationRepository;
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
import app.di.component2.PaymentRepository;
import app.di.component2.TopUpUseCase;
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
 * The services and repositories of the use-case component, one accessor each.
 */
public interface Component {
    /**
     * The interface has no default methods, so adding an accessor here makes every implementing
     * class fail to compile until it supplies one as well.
     */
    SupportService supportService();

    AvatarRepository avatarRepository();

    EventTracker eventTracker();

    AuthService authService();

    LocationRepository locationRepository();

    FileRepository fileRepository();

    ConfigRepository configRepository();

    MembershipRepository membershipRepository();

    ItemRepository itemRepository();

    ExchangeRateService exchangeRateService();

    StatementRepository statementRepository();

    OrderRepository orderRepository();

    AddressService addressService();

    OnboardingRepository onboardingRepository();

    AppLifecycleService appLifecycleService();

    NotificationService notificationService();

    /**
     * No accessor carries a nullability annotation, so nothing in this interface tells a caller
     * whether null can come back; that is settled by each implementation.
     */
    UserRepository userRepository();

    DeviceRepository deviceRepository();

    UserFlagService userFlagService();

    OtpService otpService();

    PaymentRemoteService paymentRemoteService();

    SplitBillService splitBillService();

    SessionRepository sessionRepository();

    TopUpUseCase topUpUseCase();

    SessionLockService sessionLockService();

    BankTransactionRepository bankTransactionRepository();

    CurrencyRepository currencyRepository();

    /**
     * Accessors take no arguments, so anything they return is fully built by the implementation
     * before the caller sees it.
     */
    WalletService walletService();

    PaymentRepository paymentRepository();

    SettingsRepository settingsRepository();

    EducationRepository educationRepository();

    NotificationRepository notificationRepository();

    CashbackService cashbackService();

    ContactRepository contactRepository();

    FeatureFlagRepository featureFlagRepository();

    ProfileRepository profileRepository();

    AccountRepository accountRepository();

    RecordRepository recordRepository();

    SettingsSnapshot settingsSnapshot();

    StoreProvider storeProvider();

    MediaRepository mediaRepository();

    /**
     * Declaration order carries no meaning for a Java interface, so accessors can be grouped or
     * reordered without changing behavior; only renaming or removing one affects callers and
     * implementations.
     */
    PreferenceService preferenceService();
}
