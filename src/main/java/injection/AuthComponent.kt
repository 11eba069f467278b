/*
 * Builds view models for the sign-up screens from the app component. createFactory pairs each view
 * model class with a Provider whose lambda reads services from appComponent.coreComponent when
 * get() runs. Dependencies exposes three of that component's members under the getter names these
 * screens call. The constructor's core component is the only state, and both parts read from that
 * one object.
 */
package injection

import androidx.lifecycle.ViewModel
import app.biometric.BiometricViewModel
import app.biometric.ContextProvider
import app.biometric2.BiometricAuthenticator
import app.di.component.TransactionDetailsView
import app.di.component2.EventTracker
import app.di.factory.ConfirmPassCodeViewModel
import app.passcode.flow.PassCodeViewModel
import email.EmailViewModel
import factory.ComponentFactory
import factory.MapViewModelFactory
import javax.inject.Provider
import validation.EmailValidator

/**
 * Component of the sign-up screens after the phone (email, passcode, confirm passcode,
 * biometrics), built over the app component. Nothing is cached: each view model is built again on
 * every get().
 */
class AuthComponent(coreComponent: TransactionDetailsView) {

    /** The app component's dependencies, in the form these screens read them. */
    val appComponent = Dependencies(coreComponent)

    fun createFactory(): MapViewModelFactory {
        // Read once per createFactory call; each Provider lambda below captures this local, so all
        // four view models draw on the same core component.
        val core = appComponent.coreComponent
        return MapViewModelFactory(
            mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                EmailViewModel::class.java to Provider {
                    // EmailValidator is constructed here rather than taken from the core
                    // component, so each EmailViewModel gets a validator of its own.
                    EmailViewModel(
                        EmailValidator(),
                        core.provideAnalytics(),
                        core.currencyFormatter,
                        core.provideClock(),
                    )
                },
                PassCodeViewModel::class.java to Provider {
                    PassCodeViewModel(core.provideCallAdapters())
                },
                ConfirmPassCodeViewModel::class.java to Provider {
                    ConfirmPassCodeViewModel(
                        core.provideAnalytics(),
                        core.currencyFormatter,
                        core.provideClock(),
                        core.provideCallAdapters(),
                    )
                },
                BiometricViewModel::class.java to ContextProvider(Provider { core.provideCallAdapters() }, 0) as Provider<ViewModel>,
            )
        )
    }

    class Dependencies(val coreComponent: TransactionDetailsView) {
        /**
         * Whatever provideClock() returns serves as the event tracker; the same call supplies the
         * clock argument of EmailViewModel and ConfirmPassCodeViewModel above.
         */
        fun getEventTracker(): EventTracker = coreComponent.provideClock()

        fun getDetailsState(): ComponentFactory = coreComponent.detailsState

        fun getPaging(): BiometricAuthenticator = coreComponent.paging
    }
}
