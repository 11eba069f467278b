package authdi

import androidx.lifecycle.ViewModel
import app.auth.registration.CodeSentViewModel
import app.di.component.TransactionDetailsView
import emailotp.EmailOtpRebindViewModel
import emailotp.EmailOtpViewModel
import factory.MapViewModelFactory
import javax.inject.Provider

/**
 * Builds the auth component of the screens that take only the app component's services.
 */
object AuthComponentFactory {

    /**
     * The component type and the module stand for Dagger's factory arguments; the app component
     * is the only input that carries state.
     */
    @JvmStatic
    fun create(
        appComponent: TransactionDetailsView,
        componentType: Class<*>,
        dependencies: TransactionDetailsView,
        module: Any?
    ): AuthComponent = AuthComponent(dependencies)

    /** The component: the app component's services, under the name the screens read them. */
    class AuthComponent(val appComponent: TransactionDetailsView) {

        /**
         * The view models of the e-mail sent and e-mail OTP screens. Nothing is cached: each view
         * model is built again on every get().
         */
        fun viewModelFactory(): MapViewModelFactory {
            val core = appComponent
            return MapViewModelFactory(
                mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                    CodeSentViewModel::class.java to Provider { CodeSentViewModel() },
                    EmailOtpViewModel::class.java to Provider {
                        EmailOtpViewModel(
                            core.provideAnalytics(),
                            core.currencyFormatter,
                            core.config,
                            core.provideCallAdapters(),
                        )
                    },
                    EmailOtpRebindViewModel::class.java to Provider {
                        EmailOtpRebindViewModel(
                            core.provideAnalytics(),
                            core.currencyFormatter,
                            core.config,
                            core.provideCallAdapters(),
                        )
                    },
                )
            )
        }

        /** The same factory, under the name the sign-up e-mail screens ask for it. */
        fun navigationHelper(): MapViewModelFactory = viewModelFactory()
    }
}
