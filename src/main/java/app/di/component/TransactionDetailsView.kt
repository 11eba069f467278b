/*
 * Declares a dependency component that exposes view, navigator and screen services as abstract
 * members and as many default accessor functions. Most defaults either return one of the eight
 * properties or forward to a provide method, so many names lead to the same source. Every default
 * returning ComponentFactory reads detailsState, and every default returning EventTracker calls
 * provideClock. An implementer supplies only the abstract members: getContext, the attach, show,
 * set and bind functions, the eight properties and documentRepository. The aliases follow from
 * those, so retyping or renaming a property changes every alias that reads it.
 */
package app.di.component

import android.content.Context
import app.biometric2.BiometricAuthenticator
import app.biometric2.ViewAnimator
import app.di.component2.EventTracker
import app.intent.ChatIntentFactory
import app.intent.FragmentFactory
import app.intent.IntentFactory
import app.lifecycle.MainApplication
import app.location.permission.LocationPermissionDialog
import app.presentation.error.ErrorListener
import app.ui.base.BaseActivity
import core.BaseComponent
import dialog.RequestPermissionDialog
import dialog.UnauthorizedDialog
import error.presentation.SessionClosedError
import factory.ComponentFactory
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout
import timer.CountdownTimer

interface TransactionDetailsView : BaseComponent {
    fun getContext(): Context

    fun attachStateLayout(contentStateLayout: ContentStateLayout)

    fun showData(baseActivity: BaseActivity)

    fun setNavigator(navigator: MainApplication)

    /**
     * The eight properties below are the only sources the alias functions read directly, so an
     * implementation must provide all of them.
     */
    val emptyState: ViewAnimator

    val currencyFormatter: ErrorListener

    val paging: BiometricAuthenticator

    val filters: ChatIntentFactory

    val actions: IntentFactory

    val listState: FragmentFactory

    val detailsState: ComponentFactory

    val config: CountdownTimer

    fun setListener(watcher: LocationPermissionDialog)

    fun setEventHandler(handler: SessionClosedError)

    fun bindItems(callback: RequestPermissionDialog)

    fun bindStatus(unauthorizedDialog: UnauthorizedDialog)

    /** The screens ask for the event tracker under these names. */
    fun eventTracker(): EventTracker = provideClock()

    /**
     * Like eventTracker, this calls provideClock again. Whether the names share one instance
     * depends on what provideClock returns on each call.
     */
    fun listenerRegistry(): EventTracker = provideClock()

    fun screenTracker(): EventTracker = provideClock()

    fun analyticsTracker(): EventTracker = provideClock()

    /** The screens ask for the navigator factory under these names. */
    fun navigatorFactory(): ComponentFactory = detailsState

    /**
     * Returns the same detailsState property as navigatorFactory, so a different detailsState
     * value reaches every one of these names at once.
     */
    fun navigator(): ComponentFactory = detailsState

    fun componentFactory(): ComponentFactory = detailsState

    fun interactionHandler(): ComponentFactory = detailsState

    fun screenNavigator(): ComponentFactory = detailsState

    fun transactionDetailsView(): ComponentFactory = detailsState

    /** The contact screens ask for their repositories under these names. */
    fun contactRepository(): app.di.component2.ContactRepository = provideSessionApi()

    fun avatarRepository(): app.di.component2.AvatarRepository = provideDocType()

    fun profileRepository(): app.di.component2.ProfileRepository = provideAppConfig()

    /**
     * Each repository accessor forwards to a provide method with an unrelated name. Only these
     * bodies fix the pairing, and the compiler checks nothing but the return type.
     */
    fun paymentRemoteService(): app.di.component2.PaymentRemoteService = provideJsonParser()

    fun errorHandler(): ComponentFactory = detailsState

    fun uiHelper(): ComponentFactory = detailsState
    fun sessionStore(): ComponentFactory = detailsState
    fun eventSink(): ComponentFactory = detailsState
    fun loadingHandler(): ComponentFactory = detailsState

    /** The screens ask for the fragment factory under this name. */
    fun fragmentFactory(): FragmentFactory = listState

    /**
     * Kotlin allows a function and a property to share a name, so this function simply returns the
     * detailsState property.
     */
    fun detailsState(): ComponentFactory = detailsState

    fun getEventTracker(): EventTracker = provideClock()

    fun createActiveState(): ComponentFactory = detailsState

    fun navigatorProviderFactory(): ComponentFactory = detailsState

    fun screenHelper(): ComponentFactory = detailsState

    fun fragmentHelper(): EventTracker = provideClock()

    fun viewModelSupport(): ComponentFactory = detailsState

    fun fragmentServices(): ComponentFactory = detailsState

    /** The onboarding view model graph looks its services up under these names. */
    fun errorListener(): ErrorListener = currencyFormatter

    fun authService(): app.di.component2.AuthService = provideAnalytics()

    fun onboardingRepository(): app.di.component2.OnboardingRepository = provideImageLoader()

    fun addressService(): app.di.component2.AddressService = provideSerializer()

    /** The split-the-bill users-amount screen reads its transaction from the data component's document repository. */
    fun documentRepository(): app.api.DocumentRepository

    fun deviceRepository(): app.di.component2.DeviceRepository = provideResources()

    fun appLifecycleService(): app.di.component2.AppLifecycleService = provideNotifier()

    /**
     * Returns the config property, the only CountdownTimer member.
     */
    fun countdownTimer(): CountdownTimer = config

    /** The push service and the call receiver read these services under these names. */
    fun supportService(): app.di.component2.SupportService = provideLocalStorage()

    fun mediaRepository(): app.di.component2.MediaRepository = provideSession()

    fun notificationService(): app.di.component2.NotificationService = provideNotificationService()

    fun settingsSnapshot(): app.di.component2.SettingsSnapshot = provideAppContext()

    /**
     * Returns the actions property; chatIntentFactory below returns filters.
     */
    fun intentFactory(): IntentFactory = actions

    fun chatIntentFactory(): ChatIntentFactory = filters

    /** The top-up graph (app.constants3.ComponentGraph) reads these three services. */
    fun bankTransactionRepository(): app.di.component2.BankTransactionRepository = provideExecutors()

    /**
     * Typed TopUpUseCase despite its name, and built by provideKeyStore.
     */
    fun paymentRepository(): app.di.component2.TopUpUseCase = provideKeyStore()

    fun exchangeRateService(): app.di.component2.ExchangeRateService = provideNetworkMonitor()
}
