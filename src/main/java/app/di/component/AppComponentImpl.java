/*
 * Dependency-injection component that hands out services and fills fields of activities, dialogs,
 * views and the application from five modules held in final fields. The constructor builds a set
 * of Provider objects once. Most provide methods skip those providers and call a static helper
 * with appModule on every call, while a few build a new object directly. Injection methods such as
 * showData and setNavigator assign fields on the instance passed in. Those that need view models
 * share createUriMapper, which maps three view-model classes to providers made in the constructor.
 */
package app.di.component;

import android.content.Context;

import app.ui.base.BaseActivity;
import app.biometric2.BiometricAuthenticator;
import app.biometric2.DecelerateViewAnimator;
import app.biometric2.PasscodeAuthenticator;
import app.biometric2.ViewAnimator;
import cache.CachedProvider;
import delegate.DataModule;
import delegate.NetworkModule;
import delegate.ServiceModule;
import delegate.StorageModule;
import delegate.SystemModule;
import app.core.di.ApiProviders;
import app.core.di.AppProviders;
import app.core.di.ConfigProviders;
import app.core.di.MiscProviders;
import app.core.di.ModelProviders;
import app.core.di.PreferenceProviders;
import app.core.di.RouteProviders;
import app.core.di.SessionProviders;
import app.core.di.StorageProviders;
import dialog.RequestPermissionDialog;
import dialog.UnauthorizedDialog;
import app.di.component2.AccountRepository;
import app.di.component2.AddressService;
import app.di.component2.AppLifecycleService;
import app.di.component2.AuthService;
import app.di.component2.BankTransactionRepository;
import app.di.component2.CashbackService;
import app.di.component2.ConfigRepository;
import app.di.component2.ContactRepository;
import app.di.component2.CurrencyRepository;
import app.di.component2.DeviceRepository;
import app.di.component2.AvatarRepository;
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
import app.presentation.error.ErrorHandler;
import app.presentation.error.ErrorListener;
import di.factories.ClientProviderFactory;
import di.factories.ConfigProviderFactory;
import di.factories.ContextProviderFactory;
import di.factories.FileStoreProviderFactory;
import di.factories.RemoteConfigProviderFactory;
import factory.ComponentFactory;
import factory.DefaultComponentFactory;
import factory.MapViewModelFactory;
import file.IndexedFileProvider;
import javax.inject.Provider;
import app.intent.ChatIntentFactory;
import app.intent.FragmentFactory;
import app.intent.IntegerFilter;
import app.intent.IntentFactory;
import app.lifecycle.MainApplication;
import app.lifecycle.MainLifecycleCallbacks;
import lifecycle.ViewModelMapProvider;
import app.location.permission.LocationPermissionDialog;
import app.location.permission.LocationPermissionViewModel;
import network.IndexedNetworkProvider;
import app.presentation.NotificationChannelText;
import app.biometric.ContextProvider;
import app.factories.ServiceFactory;
import error.presentation.SessionClosedError;
import ui.shape.NoOpListener;
import timer.CountdownTimer;
import timer.DefaultCountdownTimer;
import app.presentation.viewmodel.MainViewModel;
import app.presentation.viewmodel.PermissionViewModel;
import app.wrap.ContextHolder;
import app.wrap.ForwardingProvider;
import wrap.IndexedProvider;
import app.wrap.ServiceBundle;

import com.google.common.collect.ImmutableMap;
import app.core.di.GsonModule;

import java.util.Objects;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public final class AppComponentImpl implements TransactionDetailsView {

    /**
     * Modules are set once by the constructor and read by every provide and inject method. Methods
     * that build an object directly still call requireNonNull on networkModule or gsonModule, so a
     * module passed as null fails there with a NullPointerException.
     */
    public final ForwardingProvider appModule;
    public final ContextHolder contextModule;
    public final network.NetworkModule networkModule;
    public final ServiceBundle dataModule;
    public final GsonModule gsonModule;

    /**
     * Providers are assigned once in the constructor. Within this class, only
     * lifecycleCallbacksProvider, errorListenerProvider and the three view-model providers are
     * read again; the others serve only as inputs to those.
     */
    public Provider<NotificationService> notificationProvider;
    public Provider<SessionLockService> sessionLockProvider;
    public Provider<AuthService> authProvider;
    public Provider<IntentFactory> intentFactoryProvider;
    public Provider<IntegerFilter> integerFilterProvider;
    public Provider<ErrorListener> errorListenerProvider;
    public Provider<PreferenceService> preferenceServiceProvider;
    public Provider<EventTracker> eventTrackerProvider;
    public Provider<SupportService> supportServiceProvider;
    public Provider<MainLifecycleCallbacks> lifecycleCallbacksProvider;
    public Provider<FeatureFlagRepository> featureFlagProvider;
    public Provider<MediaRepository> mediaRepositoryProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<UserFlagService> userFlagProvider;
    public Provider<PermissionViewModel> permissionViewModelProvider;
    public Provider<LocationPermissionViewModel> locationPermissionViewModelProvider;

    /**
     * Stores the modules, then builds the providers in dependency order. Each provider must exist
     * before the composite or view-model provider that takes it as an argument.
     */
    public AppComponentImpl(
            ContextHolder contextModule,
            network.NetworkModule networkModule,
            ForwardingProvider appModule,
            GsonModule gsonModule,
            ServiceBundle dataModule
    ) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.gsonModule = gsonModule;

        // INITIALIZE ALL PROVIDERS
        IndexedProvider notificationDep = new IndexedProvider(appModule, 0);
        notificationProvider = notificationDep;
        RemoteConfigProviderFactory sessionLockDep = new RemoteConfigProviderFactory(appModule, 3);
        sessionLockProvider = sessionLockDep;
        ContextProviderFactory authDep = new ContextProviderFactory(appModule, 2);
        authProvider = authDep;
        RemoteConfigProviderFactory intentDep = new RemoteConfigProviderFactory(dataModule, 2);
        intentFactoryProvider = intentDep;
        ClientProviderFactory integerDep = new ClientProviderFactory(dataModule, 1);
        integerFilterProvider = integerDep;
        ContextProviderFactory errorDep = new ContextProviderFactory(gsonModule, 1);
        errorListenerProvider = errorDep;
        IndexedProvider preferenceDep = new IndexedProvider(appModule, 1);
        preferenceServiceProvider = preferenceDep;
        ConfigProviderFactory eventDep = new ConfigProviderFactory(appModule, 1);
        eventTrackerProvider = eventDep;
        FileStoreProviderFactory supportDep = new FileStoreProviderFactory(appModule, 2);
        supportServiceProvider = supportDep;
        // Combines the nine providers above into the source for MainLifecycleCallbacks. The
        // arguments are positional, so their order must match the ViewModelMapProvider
        // constructor's parameters.
        Provider<MainLifecycleCallbacks> lifecycleDep = new ViewModelMapProvider(
                notificationDep,
                sessionLockDep,
                authDep,
                intentDep,
                integerDep,
                errorDep,
                preferenceDep,
                eventDep,
                supportDep
        );
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Wrap once so the callbacks are created a single time
        lifecycleCallbacksProvider = !(lifecycleDep instanceof CachedProvider) ? new CachedProvider<>(lifecycleDep) : lifecycleDep;
        // Within this class, the feature-flag and media providers are used only as inputs to
        // mainViewModelProvider.
        IndexedNetworkProvider featureFlagDep = new IndexedNetworkProvider(appModule, 7);
        featureFlagProvider = featureFlagDep;
        AppProviders mediaDep = new AppProviders(appModule, 1);
        mediaRepositoryProvider = mediaDep;
        // Reads the field assigned above. Doing this before errorListenerProvider is assigned
        // would hand null to both MainViewModel and LocationPermissionViewModel providers.
        Provider<ErrorListener> errorListener = errorListenerProvider;
        mainViewModelProvider = new ServiceFactory(featureFlagDep, mediaDep, errorListener, 7);
        ContextProvider userFlagDep = new ContextProvider(appModule, 5);
        userFlagProvider = userFlagDep;
        // Both permission view models draw on the same userFlagDep instance. The location one also
        // shares the error-listener provider with MainViewModel.
        permissionViewModelProvider = new IndexedNetworkProvider(userFlagDep, 6);
        locationPermissionViewModelProvider = new IndexedFileProvider(userFlagDep, errorListener, 10);
    }

    /**
     * Like most provide methods below, this resolves through a static helper on each call rather
     * than through the providers built in the constructor. Whether repeated calls return the same
     * object therefore depends on that helper.
     */
    @Override
    public SupportService provideLocalStorage() {
        return FileStoreProviderFactory.provideCacheDirectory(appModule);
    }

    @Override
    public AvatarRepository provideDocType() {
        return ApiProviders.provideCache(appModule);
    }

    /**
     * Objects.requireNonNull turns a null from the module accessor into a NullPointerException
     * carrying the given message, so this method never returns null.
     */
    @Override
    public EventTracker provideClock() {
        return Objects.requireNonNull(appModule.eventTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Uses the same helper that bindStatus uses to fill UnauthorizedDialog.session.
     */
    @Override
    public AuthService provideAnalytics() {
        return ContextProviderFactory.provideFromComponent(appModule);
    }

    @Override
    public LocationRepository provideConfig() {
        return Objects.requireNonNull(appModule.locationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FileRepository provideFeatureFlags() {
        return DataModule.provideConfig(appModule);
    }

    @Override
    public ConfigRepository provideUserRepository() {
        return SessionProviders.provideSessionState(appModule);
    }

    @Override
    public MembershipRepository provideCityRepository() {
        return MiscProviders.provideUserState(appModule);
    }

    @Override
    public ItemRepository provideLocationSource() {
        return NetworkModule.provideFeatureFlags(appModule);
    }

    @Override
    public ExchangeRateService provideNetworkMonitor() {
        return DataModule.provideDatabase(appModule);
    }

    /**
     * The requireNonNull call only asserts that networkModule was supplied. The
     * DefaultComponentFactory is new on every call and is built without the module.
     */
    @Override
    public ComponentFactory getDetailsState() {
        Objects.requireNonNull(networkModule);
        return new DefaultComponentFactory();
    }

    @Override
    public StatementRepository provideSchedulers() {
        return RouteProviders.provideRouteTable(appModule);
    }

    @Override
    public OrderRepository provideDispatchers() {
        return NetworkModule.provideLogger(appModule);
    }

    @Override
    public AddressService provideSerializer() {
        return StorageProviders.provideFileStore(appModule);
    }

    @Override
    public OnboardingRepository provideImageLoader() {
        return StorageModule.provideAccountInfo(appModule);
    }

    @Override
    public AppLifecycleService provideNotifier() {
        return ConfigProviders.provideAppLifecycleService(appModule);
    }

    /**
     * Reads a dataModule field directly rather than calling an accessor. If that field is null, a
     * NullPointerException with the message is thrown.
     */
    @Override
    public FragmentFactory getListState() {
        return Objects.requireNonNull(dataModule.fragmentFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Uses the same helper that fills BaseActivity.navigationHandler and
     * MainApplication.appSettings.
     */
    @Override
    public NotificationService provideNotificationService() {
        return IndexedProvider.provideFrom(appModule);
    }

    /**
     * Returns a new DecelerateViewAnimator on every call, after checking that networkModule is
     * present.
     */
    @Override
    public ViewAnimator getEmptyState() {
        Objects.requireNonNull(networkModule);
        return new DecelerateViewAnimator();
    }

    @Override
    public UserRepository provideRouter() {
        return ApiProviders.provideStore(appModule);
    }

    @Override
    public DeviceRepository provideResources() {
        return PreferenceProviders.provideSettingsStore(appModule);
    }

    /**
     * Uses the same helper that setListener uses for LocationPermissionDialog.permissionChecker.
     */
    @Override
    public UserFlagService provideSettings() {
        return ContextProvider.provideNonNull(appModule);
    }

    /**
     * Returns a new ErrorHandler on every call, independent of errorListenerProvider. gsonModule
     * is checked for null but not otherwise used.
     */
    @Override
    public ErrorListener getCurrencyFormatter() {
        Objects.requireNonNull(gsonModule);
        return new ErrorHandler();
    }

    @Override
    public OtpService provideFileStore() {
        return NetworkModule.provideTokenStore(appModule);
    }

    /**
     * Injects the dialog's session field. It must run before the dialog reads that field.
     */
    @Override
    public void bindStatus(UnauthorizedDialog instance) {
        instance.session = ContextProviderFactory.provideFromComponent(appModule);
    }

    @Override
    public PaymentRemoteService provideJsonParser() {
        return ModelProviders.provideModelConfig(appModule);
    }

    @Override
    public SplitBillService provideAppState() {
        return MiscProviders.provideNetworkState(appModule);
    }

    @Override
    public SessionRepository provideLifecycle() {
        return ServiceModule.provideLocale(appModule);
    }

    /**
     * Fills four BaseActivity fields. viewModelFactory gets a fresh MapViewModelFactory from
     * createUriMapper. viewModelProviderFactory gets a new DefaultComponentFactory after the
     * networkModule check, the same type getDetailsState returns.
     */
    @Override
    public void showData(BaseActivity instance) {
        instance.binder = RemoteConfigProviderFactory.provideHostConfig(appModule);
        instance.navigationHandler = IndexedProvider.provideFrom(appModule);
        instance.viewModelFactory = createUriMapper();
        Objects.requireNonNull(networkModule);
        instance.viewModelProviderFactory = new DefaultComponentFactory();
    }

    @Override
    public TopUpUseCase provideKeyStore() {
        return SystemModule.provideClock(appModule);
    }

    /**
     * Uses the same helper that fills BaseActivity.binder in showData.
     */
    @Override
    public SessionLockService provideCallAdapters() {
        return RemoteConfigProviderFactory.provideHostConfig(appModule);
    }

    /**
     * Builds a new DefaultCountdownTimer per call, so two callers never receive the same timer
     * instance.
     */
    @Override
    public CountdownTimer getConfig() {
        Objects.requireNonNull(networkModule);
        return new DefaultCountdownTimer();
    }

    @Override
    public BankTransactionRepository provideExecutors() {
        return SystemModule.provideIdentity(appModule);
    }

    @Override
    public CurrencyRepository provideCookieStore() {
        return StorageProviders.provideStorage(appModule);
    }

    /**
     * Gives the dialog a fresh view-model factory and the same permission checker helper used by
     * provideSettings.
     */
    @Override
    public void setListener(LocationPermissionDialog instance) {
        instance.viewModelFactory = createUriMapper();
        instance.permissionChecker = ContextProvider.provideNonNull(appModule);
    }

    @Override
    public WalletService provideCipher() {
        return ApiProviders.provideConfig(appModule);
    }

    @Override
    public PaymentRepository provideHandlers() {
        return SessionProviders.provideSessionToken(appModule);
    }

    /**
     * Builds a new map and factory on each call, keyed by view-model class. The raw Provider casts
     * let three differently typed providers share one value type. Guava's ImmutableMap.of throws
     * on null values or duplicate keys, so all three provider fields must already be set, as the
     * constructor ensures.
     */
    public final MapViewModelFactory createUriMapper() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        MainViewModel.class,
                        (Provider) mainViewModelProvider,
                        PermissionViewModel.class,
                        (Provider) permissionViewModelProvider,
                        LocationPermissionViewModel.class,
                        (Provider) locationPermissionViewModelProvider
                )
        );
    }

    @Override
    public SettingsRepository provideBundleStore() {
        return RouteProviders.provideRouter(appModule);
    }

    @Override
    public Context getContext() {
        return Objects.requireNonNull(contextModule.context, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Shares its helper call with provideStorage, so both interface methods resolve through
     * ModelProviders.provideModelCache.
     */
    @Override
    public NotificationRepository provideOkHttp() {
        return ModelProviders.provideModelCache(appModule);
    }

    /**
     * Injects sessionManager from onboardingRepository(). A null from the module throws a
     * NullPointerException instead of leaving the field unset.
     */
    @Override
    public void setEventHandler(SessionClosedError instance) {
        instance.sessionManager = Objects.requireNonNull(appModule.onboardingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IntentFactory getActions() {
        return Objects.requireNonNull(dataModule.activityIntentFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StoreProvider provideAnimations() {
        return ModelProviders.provideModel(appModule);
    }

    /**
     * This is the only reader of lifecycleCallbacksProvider. notificationHelper is rebuilt on each
     * call from the context and the settings snapshot, and a null for either throws before
     * NotificationChannelText is constructed.
     */
    @Override
    public void setNavigator(MainApplication instance) {
        instance.lifecycleCallbacks = lifecycleCallbacksProvider.get();
        instance.appSettings = IndexedProvider.provideFrom(appModule);
        instance.notificationHelper = new NotificationChannelText(
                Objects.requireNonNull(contextModule.context, "Cannot return null from a non-@Nullable @Provides method"),
                Objects.requireNonNull(appModule.settingsSnapshot(), "Cannot return null from a non-@Nullable @Provides method")
        );
    }

    @Override
    public CashbackService provideClipboard() {
        return PreferenceProviders.providePreferences(appModule);
    }

    @Override
    public ContactRepository provideSessionApi() {
        return MiscProviders.provideLocale(appModule);
    }

    /**
     * Like getActions, this reads a dataModule field directly, here the one for action receivers.
     */
    @Override
    public ChatIntentFactory getFilters() {
        return Objects.requireNonNull(dataModule.actionReceiverIntentFactory, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Assigns a new NoOpListener as the view's tracker on every call, after checking that
     * networkModule is present.
     */
    @Override
    public void attachStateLayout(ContentStateLayout view) {
        Objects.requireNonNull(networkModule);
        view.tracker = new NoOpListener();
    }

    @Override
    public FeatureFlagRepository provideNavigation() {
        return IndexedNetworkProvider.provideFrom(appModule);
    }

    @Override
    public ProfileRepository provideAppConfig() {
        return Objects.requireNonNull(appModule.profileRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountRepository provideCacheDeps() {
        return ConfigProviders.provideAccountRepository(appModule);
    }

    @Override
    public RecordRepository provideUiDeps() {
        return StorageModule.provideUserSettings(appModule);
    }

    @Override
    public SettingsSnapshot provideAppContext() {
        return ServiceModule.provideSettings(appModule);
    }

    /**
     * Returns a new PasscodeAuthenticator per call, after the networkModule check.
     */
    @Override
    public BiometricAuthenticator getPaging() {
        Objects.requireNonNull(networkModule);
        return new PasscodeAuthenticator();
    }

    /**
     * Only the view-model factory is injected into RequestPermissionDialog.
     */
    @Override
    public void bindItems(RequestPermissionDialog instance) {
        instance.viewModelFactory = createUriMapper();
    }

    /**
     * Makes the same call as provideOkHttp, so both methods get their value from one helper.
     */
    @Override
    public NotificationRepository provideStorage() {
        return ModelProviders.provideModelCache(appModule);
    }

    @Override
    public MediaRepository provideSession() {
        return AppProviders.provideSession(appModule);
    }

    @Override
    public PreferenceService provideCaches() {
        return Objects.requireNonNull(appModule.preferenceService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The document repository of the data component, the one ComponentImpl hands its use cases.
     */
    @Override
    public app.api.DocumentRepository documentRepository() {
        // Casts appModule.getDelegate() to ComponentImpl and reads its delegate field. A delegate
        // of any other type throws a ClassCastException here.
        return app.core.di.RepositoryProviders.provideLocalStore(((app.component2.ComponentImpl) appModule.getDelegate()).delegate);
    }
}
