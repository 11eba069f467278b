/*
 * Builds, on each getter call, a new use-case object for one of the interfaces the Component
 * declares. Arguments come from two sources: static provider methods on module classes, each given
 * the ForwardingDelegate, and accessors on that delegate's own inner delegate field. Values from
 * the inner delegate go through Objects.requireNonNull, so a null there makes the getter throw a
 * NullPointerException with a fixed message instead of returning an object. Nothing is cached
 * between calls, and the two final fields are the only state, so the getters can be called in any
 * order once the component exists. Getters that need a UserDataProvider get their own one from
 * createHelper.
 */
package app.component2;

import app.core.di.ModuleFactory;

import app.component.Component;

import app.core.di.ConfigProviders;
import app.core.di.MiscProviders;
import app.core.di.ModelProviders;
import app.core.di.RepositoryProviders;
import app.core.di.StorageProviders;

import app.di.component2.AddressService;
import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.AvatarRepository;
import app.di.component2.CashbackService;
import app.di.component2.ExchangeRateService;
import app.di.component2.ConfigRepository;
import app.di.component2.ContactRepository;
import app.di.component2.CurrencyRepository;
import app.di.component2.DeviceRepository;
import app.di.component2.EducationRepository;
import app.di.component2.FileRepository;
import app.di.component2.AccountRepository;
import app.di.component2.ItemRepository;
import app.di.component2.LocationRepository;
import app.di.component2.MediaRepository;
import app.di.component2.MembershipRepository;
import app.di.component2.NotificationRepository;
import app.di.component2.NotificationService;
import app.di.component2.OnboardingRepository;
import app.di.component2.SettingsSnapshot;
import app.di.component2.OrderRepository;
import app.di.component2.OtpService;
import app.di.component2.PaymentRemoteService;
import app.di.component2.PaymentRepository;
import app.di.component2.TopUpUseCase;
import app.di.component2.PreferenceService;
import app.di.component2.ProfileRepository;
import app.di.component2.SessionLockService;
import app.di.component2.RecordRepository;
import app.di.component2.SessionRepository;
import app.di.component2.FeatureFlagRepository;
import app.di.component2.SettingsRepository;
import app.di.component2.SplitBillService;
import app.di.component2.StatementRepository;
import app.di.component2.StoreProvider;
import app.di.component2.SupportService;
import app.di.component2.EventTracker;
import app.di.component2.BankTransactionRepository;
import app.di.component2.UserFlagService;
import app.di.component2.UserRepository;
import app.di.component2.WalletService;

import app.usecase.impl.AccountUseCaseImpl;
import app.usecase.impl.AddressLookupUseCase;
import app.usecase.impl.AddressUseCaseImpl;
import app.usecase.impl.AnalyticsUseCaseImpl;
import app.usecase.impl.AuthUseCaseImpl;
import app.usecase.impl.CarUseCaseImpl;
import app.usecase.impl.CardUseCase;
import app.usecase.impl.CashbackUseCaseImpl;
import app.usecase.impl.ChatUserCaseImpl;
import app.usecase.impl.ClientStageCaseImpl;
import app.usecase.impl.ContactUseCaseImpl;
import app.usecase.impl.DashboardUseCaseImpl;
import app.usecase.impl.DeepLinkUseCaseImpl;
import app.usecase.impl.DocumentUseCaseImpl;
import app.usecase.impl.EducationUseCaseImpl;
import app.usecase.impl.FlagUseCaseImpl;
import app.usecase.impl.FxUseCaseImpl;
import app.usecase.impl.HomeUseCaseImpl;
import app.usecase.impl.InviteUseCaseImpl;
import app.usecase.impl.KycUseCaseImpl;
import app.usecase.impl.MembershipPlansUseCaseImpl;
import app.usecase.impl.NotificationsAdapter;
import app.usecase.impl.ObservingAccountRepository;
import app.usecase.impl.OnboardingUseCaseImpl;
import app.usecase.impl.OptionsUseCaseImpl;
import app.usecase.impl.PassCodeUseCaseImpl;
import app.usecase.impl.PaymentsAdapter;
import app.usecase.impl.PayUseCaseImpl;
import app.usecase.impl.ProfileUseCaseImpl;
import app.usecase.impl.PushesUseCaseImpl;
import app.usecase.impl.RewardsUseCaseImpl;
import app.usecase.impl.SecurityUseCaseImpl;
import app.usecase.impl.SettingsUseCaseImpl;
import app.usecase.impl.SplitBillUseCaseImpl;
import app.usecase.impl.StatusUseCaseImpl;
import app.usecase.impl.StringFlowProviderImpl;
import app.usecase.impl.SubjectListProvider;
import app.usecase.impl.TLBankUseCaseImpl;
import app.usecase.impl.TopUpUseCaseImpl;
import app.usecase.impl.TransactionUseCaseImpl;
import app.usecase.impl.UserDocumentsUseCaseImpl;
import app.usecase.impl.UserUseCaseImpl;

import app.util3.UserDataProvider;

import delegate.DataModule;
import delegate.ForwardingDelegate;
import delegate.NetworkModule;
import delegate.ServiceModule;
import delegate.StorageModule;

import validation.ReferralLinkValidator;

import java.util.Objects;

/**
 * Keeps no per-call state: both fields are final and set once, and every getter reads delegate
 * again on each call.
 */
public final class ComponentImpl implements Component {
  public final ModuleFactory provider;
  /**
   * Passed as is to every static provider below; its inner delegate field supplies every value
   * that is null-checked.
   */
  public final ForwardingDelegate delegate;

  /**
   * Public, so the application can create the component. Neither argument is
   * checked for null here; a null delegate shows up later as a NullPointerException from the first
   * getter that reads it.
   */
  public ComponentImpl(
      ModuleFactory providerImpl,
      ForwardingDelegate delegateImpl) {
    this.delegate = delegateImpl;
    this.provider = providerImpl;
  }

  /**
   * Each call gives a fresh UserDataProvider, so use cases that take one never share an instance.
   * Examples are the ones built in configRepository and onboardingRepository. The three arguments are positional
   * and their order must match the UserDataProvider constructor.
   */
  public final UserDataProvider createHelper() {
    // The cache and client here are requested anew on each call, so a getter that also passes the
    // cache or client directly asks the module for them twice.
    return new UserDataProvider(
      NetworkModule.provideCache(delegate),
      MiscProviders.provideDispatcher(delegate),
      NetworkModule.provideClient(delegate));
  }

  @Override
  public MediaRepository mediaRepository() {
  // Java evaluates arguments left to right, so the cache, the clock and a new
  // ReferralLinkValidator are obtained before the profile repository is checked; if that
  // repository is null the call throws and DataModule.provideAnalytics is never reached.
  return new DeepLinkUseCaseImpl(NetworkModule.provideCache(delegate),
      MiscProviders.provideClock(delegate),
      new ReferralLinkValidator(),
      Objects.requireNonNull(delegate.delegate.getProfileRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      DataModule.provideAnalytics(delegate));
  
  }

  @Override
  public ProfileRepository profileRepository() {
  // Takes only the merchant repository from the inner delegate; if it is null, this getter throws
  // rather than returning a ProfileUseCaseImpl.
  return new ProfileUseCaseImpl(Objects.requireNonNull(delegate.delegate.getMerchantRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public ConfigRepository configRepository() {
  // Nothing here comes from the inner delegate, so there is no null check and whatever the
  // providers return goes straight in. RepositoryProviders.provideRepository and
  // DataModule.provideRepository are two different sources filling separate positions, so their
  // order matters.
  return new HomeUseCaseImpl(StorageModule.provideSessionStore(delegate),
      StorageProviders.provideSecureStore(delegate),
      createHelper(),
      RepositoryProviders.provideLocalStore(delegate),
      RepositoryProviders.provideRepository(delegate),
      DataModule.provideRepository(delegate));
  
  }

  @Override
  public FileRepository fileRepository() {
  // The file repository is checked first, so a null there throws before the dispatcher, secure
  // store, helper or client is requested.
  return new UserDocumentsUseCaseImpl(Objects.requireNonNull(delegate.delegate.getFileRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      MiscProviders.provideDispatcher(delegate),
      StorageProviders.provideSecureStore(delegate),
      createHelper(),
      NetworkModule.provideClient(delegate));

  }

  @Override
  public LocationRepository locationRepository() {
  // The same location repository accessor is also read by onboardingRepository; each getter asks
  // the delegate again.
  return new AddressLookupUseCase(Objects.requireNonNull(delegate.delegate.getLocationRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public OrderRepository orderRepository() {
  // Reads the same profile repository accessor as mediaRepository. Whether both get one instance
  // depends on what that accessor returns, because nothing here keeps it.
  return new CarUseCaseImpl(Objects.requireNonNull(delegate.delegate.getProfileRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public PaymentRepository paymentRepository() {
  // Built from the model store alone, with no null check.
  return new PaymentsAdapter(ModelProviders.provideModelStore(delegate));

  }

  @Override
  public OtpService otpService() {
  // The OTP API is checked before anything else is requested. Per call, the cache is requested
  // twice and the client twice: once here directly and once inside createHelper.
  return new PassCodeUseCaseImpl(Objects.requireNonNull(delegate.delegate.getOtpApi(), "Cannot return null from a non-@Nullable @Provides method"),
      ServiceModule.provideRouter(delegate),
      NetworkModule.provideCache(delegate),
      NetworkModule.provideClient(delegate),
      MiscProviders.provideDispatcher(delegate),
      createHelper());

  }

  @Override
  public PaymentRemoteService paymentRemoteService() {
  // Only the payment API is null-checked; the session store and model store pass through
  // unchecked.
  return new PayUseCaseImpl(Objects.requireNonNull(delegate.delegate.getPaymentApi(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageModule.provideSessionStore(delegate),
      ModelProviders.provideModelStore(delegate));

  }

  @Override
  public StatementRepository statementRepository() {
  // Takes the same split-bill API accessor as splitBillService but in the second position, so the
  // local store is requested before the API is checked.
  return new TransactionUseCaseImpl(RepositoryProviders.provideLocalStore(delegate),
      Objects.requireNonNull(delegate.delegate.getSplitBillApi(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public SplitBillService splitBillService() {
  // The checked split-bill API comes first, then the local store, session store and
  // RepositoryProviders repository, in the order the constructor expects.
  return new SplitBillUseCaseImpl(Objects.requireNonNull(delegate.delegate.getSplitBillApi(), "Cannot return null from a non-@Nullable @Provides method"),
      RepositoryProviders.provideLocalStore(delegate),
      StorageModule.provideSessionStore(delegate),
      RepositoryProviders.provideRepository(delegate));

  }

  @Override
  public AddressService addressService() {
  // Wraps the checked address API and nothing else.
  return new AddressUseCaseImpl(Objects.requireNonNull(delegate.delegate.getAddressApi(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public ExchangeRateService exchangeRateService() {
  // ExchangeRateService is met here by AccountUseCaseImpl over the session store and the
  // DataModule repository; neither is checked.
  return new AccountUseCaseImpl(StorageModule.provideSessionStore(delegate),
      DataModule.provideRepository(delegate));

  }

  @Override
  public EventTracker eventTracker() {
  // The cache is requested here and again inside createHelper, so one call to this getter asks
  // NetworkModule for it twice.
  return new AnalyticsUseCaseImpl(ConfigProviders.provideEventTracker(delegate),
      NetworkModule.provideCache(delegate),
      createHelper());

  }

  @Override
  public CashbackService cashbackService() {
  // Wraps the checked cashback API only.
  return new CashbackUseCaseImpl(Objects.requireNonNull(delegate.delegate.getCashbackApi(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public WalletService walletService() {
  // WalletService is met by RewardsUseCaseImpl over the secure store alone.
  return new RewardsUseCaseImpl(StorageProviders.provideSecureStore(delegate));

  }

  @Override
  public DeviceRepository deviceRepository() {
  // Two inner-delegate values are checked: the preference repository first, then the onboarding
  // repository after the cache. A null preference repository stops the call before the cache is
  // touched.
  return new KycUseCaseImpl(Objects.requireNonNull(delegate.delegate.getPreferenceRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      NetworkModule.provideCache(delegate),
      Objects.requireNonNull(delegate.delegate.getUserOnboardingRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public SettingsSnapshot settingsSnapshot() {
  // Wraps the checked config source only.
  return new OptionsUseCaseImpl(Objects.requireNonNull(delegate.delegate.getConfigSource(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public EducationRepository educationRepository() {
  // EducationRepository is met by DocumentUseCaseImpl over the checked education repository.
  return new DocumentUseCaseImpl(Objects.requireNonNull(delegate.delegate.getEducationRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public UserFlagService userFlagService() {
  // Wraps the checked verification API only.
  return new StatusUseCaseImpl(Objects.requireNonNull(delegate.delegate.getVerificationApi(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public SettingsRepository settingsRepository() {
  // Secure store and RepositoryProviders repository, both unchecked.
  return new DashboardUseCaseImpl(StorageProviders.provideSecureStore(delegate),
      RepositoryProviders.provideRepository(delegate));

  }

  public app.di.component2.NotificationRepository getFeatureStuff() {
  return new SubjectListProvider(Objects.requireNonNull(delegate.delegate.getSystemEventRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public NotificationRepository notificationRepository() {
  // Same wrapper type as getFeatureStuff, fed by the notification repository instead.
  return new SubjectListProvider(Objects.requireNonNull(delegate.delegate.getNotificationRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public AvatarRepository avatarRepository() {
  // The photo repository is checked before the clock is requested.
  return new InviteUseCaseImpl(Objects.requireNonNull(delegate.delegate.getPhotoRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      MiscProviders.provideClock(delegate));

  }

  @Override
  public AppLifecycleService appLifecycleService() {
  // The app update API is checked first; the router and cache are requested only if it is
  // non-null.
  return new ClientStageCaseImpl(Objects.requireNonNull(delegate.delegate.getAppUpdateApi(), "Cannot return null from a non-@Nullable @Provides method"),
      ServiceModule.provideRouter(delegate),
      NetworkModule.provideCache(delegate));

  }

  @Override
  public ItemRepository itemRepository() {
  // The event tracker is requested before the review repository is checked, so a null review
  // repository throws after the tracker has been fetched.
  return new EducationUseCaseImpl(ConfigProviders.provideEventTracker(delegate),
      Objects.requireNonNull(delegate.delegate.getReviewRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageProviders.provideSecureStore(delegate));

  }

  @Override
  public NotificationService notificationService() {
  // All three arguments come from static providers, so this getter has no null check.
  return new ChatUserCaseImpl(ServiceModule.provideNotifier(delegate),
      NetworkModule.provideCache(delegate),
      ServiceModule.provideRouter(delegate));

  }

  @Override
  public UserRepository userRepository() {
  // The settings repository is checked last, after the DataModule repository and session store
  // have been fetched. The same accessor also feeds sessionRepository.
  return new CardUseCase(DataModule.provideRepository(delegate),
      StorageModule.provideSessionStore(delegate),
      Objects.requireNonNull(delegate.delegate.getSettingsRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public OnboardingRepository onboardingRepository() {
  // Four inner-delegate values are checked, in order: onboarding, education, location, then
  // preference. The client and a fresh helper are built between the location and preference
  // checks, so a null preference repository throws after a UserDataProvider has already been made.
  // The cache and client are each requested twice per call.
  return new OnboardingUseCaseImpl(NetworkModule.provideCache(delegate),
      Objects.requireNonNull(delegate.delegate.getUserOnboardingRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      Objects.requireNonNull(delegate.delegate.getEducationRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      Objects.requireNonNull(delegate.delegate.getLocationRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      NetworkModule.provideClient(delegate),
      createHelper(),
      Objects.requireNonNull(delegate.delegate.getPreferenceRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public FeatureFlagRepository featureFlagRepository() {
  // Wraps the checked feature flag repository only.
  return new FlagUseCaseImpl(Objects.requireNonNull(delegate.delegate.getFeatureFlagRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public BankTransactionRepository bankTransactionRepository() {
  // The payment repository is also passed to TopUpUseCaseImpl in topUpUseCase. Each getter
  // fetches it again from the inner delegate rather than holding a reference in this class.
  return new TLBankUseCaseImpl(Objects.requireNonNull(delegate.delegate.getBankAccountRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      Objects.requireNonNull(delegate.delegate.getPaymentRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageModule.provideSessionStore(delegate));

  }

  @Override
  public TopUpUseCase topUpUseCase() {
  // The payment repository is checked before the session store and dispatcher are requested.
  return new TopUpUseCaseImpl(Objects.requireNonNull(delegate.delegate.getPaymentRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageModule.provideSessionStore(delegate),
      MiscProviders.provideDispatcher(delegate));

  }

  @Override
  public AuthService authService() {
  // A new ReferralLinkValidator is built on each call, here and in mediaRepository, so the two use
  // cases never share one.
  return new AuthUseCaseImpl(NetworkModule.provideCache(delegate),
      ServiceModule.provideRouter(delegate),
      Objects.requireNonNull(delegate.delegate.getSyncApi(), "Cannot return null from a non-@Nullable @Provides method"),
      DataModule.provideAnalytics(delegate),
      MiscProviders.provideClock(delegate),
      ServiceModule.provideNotifier(delegate),
      new ReferralLinkValidator());

  }

  @Override
  public CurrencyRepository currencyRepository() {
  // The currency repository is the only checked value and comes first; the four providers after it
  // are passed unchecked.
  return new FxUseCaseImpl(Objects.requireNonNull(delegate.delegate.getCurrencyRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageModule.provideSessionStore(delegate),
      MiscProviders.provideDispatcher(delegate),
      ModelProviders.provideModelStore(delegate),
      RepositoryProviders.provideLocalStore(delegate));

  }

  @Override
  public SessionRepository sessionRepository() {
  // SessionRepository is met by StringFlowProviderImpl over the settings repository, the same
  // accessor userRepository reads.
  return new StringFlowProviderImpl(Objects.requireNonNull(delegate.delegate.getSettingsRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public MembershipRepository membershipRepository() {
  // The membership repository is the only checked value and is first; the other eight arguments
  // follow unchecked. The cache and client are each requested twice per call, once directly and
  // once inside createHelper.
  return new MembershipPlansUseCaseImpl(Objects.requireNonNull(delegate.delegate.getMembershipRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      DataModule.provideRepository(delegate),
      StorageModule.provideSessionStore(delegate),
      ConfigProviders.provideEventTracker(delegate),
      RepositoryProviders.provideLocalStore(delegate),
      MiscProviders.provideDispatcher(delegate),
      NetworkModule.provideCache(delegate),
      NetworkModule.provideClient(delegate),
      createHelper());

  }

  @Override
  public ContactRepository contactRepository() {
  // Wraps the checked contact repository only.
  return new ContactUseCaseImpl(Objects.requireNonNull(delegate.delegate.getContactRepository(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public SupportService supportService() {
  // Five unchecked providers, passed in the order the PushesUseCaseImpl constructor expects.
  return new PushesUseCaseImpl(NetworkModule.provideCache(delegate),
      DataModule.provideAnalytics(delegate),
      ServiceModule.provideNotifier(delegate),
      StorageModule.provideSessionStore(delegate),
      RepositoryProviders.provideLocalStore(delegate));

  }

  @Override
  public SessionLockService sessionLockService() {
  // Built from the router alone.
  return new SecurityUseCaseImpl(ServiceModule.provideRouter(delegate));

  }

  @Override
  public PreferenceService preferenceService() {
  // Reads localeApi rather than a get-prefixed accessor, but checks it the same way.
  return new SettingsUseCaseImpl(Objects.requireNonNull(delegate.delegate.localeApi(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public RecordRepository recordRepository() {
  // RecordRepository is met by NotificationsAdapter over the RepositoryProviders repository, with
  // no check.
  return new NotificationsAdapter(RepositoryProviders.provideRepository(delegate));

  }

  @Override
  public StoreProvider storeProvider() {
  // Wraps the checked endpoints value only.
  return new ObservingAccountRepository(Objects.requireNonNull(delegate.delegate.getEndpoints(), "Cannot return null from a non-@Nullable @Provides method"));

  }

  @Override
  public AccountRepository accountRepository() {
  // Unlike fileRepository, this one also takes the cache. Here the file repository is requested
  // after the dispatcher and cache, so those are fetched even when the repository turns out null.
  return new UserUseCaseImpl(MiscProviders.provideDispatcher(delegate),
      NetworkModule.provideCache(delegate),
      Objects.requireNonNull(delegate.delegate.getFileRepository(), "Cannot return null from a non-@Nullable @Provides method"),
      StorageProviders.provideSecureStore(delegate),
      NetworkModule.provideClient(delegate),
      createHelper());

  }
}
