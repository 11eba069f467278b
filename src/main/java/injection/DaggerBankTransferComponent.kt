/*
 * Maps each bank transfer view model class to a Provider that builds it from the services of
 * appComponent, and hands that map to screens through inject. The only state is the app component
 * given to the constructor; the second constructor argument is ignored. One inject call sets three
 * fields on a fragment: its listener registry, its view model factory and its navigator factory.
 */
package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bankTransfer.payConfirm.BeneficiaryConfirmViewModel
import app.di.component.TransactionDetailsView
import app.factory3.BeneficiaryDetailViewModel
import app.payment.picker.PaymentPropertyPickerViewModel
import app.transfer.QuoteViewModel
import app.transfer.edit.EditBeneficiaryViewModel
import app.ui.base.ViewModelFragment
import bankTransfer.beneficiarySearch.support.BeneficiaryListSearchViewModel
import beneficiaryList.BeneficiaryListViewModel
import beneficiarydelete.BeneficiaryDeleteViewModel
import countrylist.PayBeneficiaryCountryViewModel
import factory.MapViewModelFactory
import format.AmountFormatter
import garteNor.GarteNorViewModel
import javax.inject.Provider
import pay.beneficiary.PayBeneficiaryViewModel
import paymenttype.CheckBoxViewModel
import priteto.PayPriteToSearchViewModel
import torsario.TorsaRioViewModel
import validation.Validator

/**
 * Component of the bank transfer screens (beneficiaries, countries, currencies, quote, confirm),
 * built over the app component. Nothing is cached: each view model is made anew when a screen
 * asks for it, from the app component's services.
 */
class DaggerBankTransferComponent(
    val appComponent: TransactionDetailsView,
    @Suppress("UNUSED_PARAMETER") module: Any?,
) {
    /** The same app component, under the name some screens read it by. */
    val coreComponent: TransactionDetailsView
        get() = appComponent

    /**
     * Each call creates a new map and a new MapViewModelFactory. The Provider lambdas read
     * appComponent only when get() runs, not when the map is built.
     */
    fun viewModelFactory(): ViewModelProvider.Factory = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            BeneficiaryListViewModel::class.java to Provider {
                // The list and search view models take the same two services, handlers first and
                // then the error listener.
                BeneficiaryListViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            BeneficiaryListSearchViewModel::class.java to Provider {
                BeneficiaryListSearchViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            BeneficiaryDetailViewModel::class.java to Provider {
                // Unlike its neighbours, this view model takes the error listener first. It also
                // gets a fresh AmountFormatter for each instance.
                BeneficiaryDetailViewModel(appComponent.errorListener(), appComponent.provideHandlers(), AmountFormatter())
            },
            BeneficiaryDeleteViewModel::class.java to Provider {
                BeneficiaryDeleteViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            EditBeneficiaryViewModel::class.java to Provider {
                EditBeneficiaryViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            PayBeneficiaryCountryViewModel::class.java to Provider {
                PayBeneficiaryCountryViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            PayPriteToSearchViewModel::class.java to Provider {
                PayPriteToSearchViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            TorsaRioViewModel::class.java to Provider {
                TorsaRioViewModel(appComponent.provideHandlers(), appComponent.errorListener())
            },
            GarteNorViewModel::class.java to Provider {
                // Besides handlers and the error listener, this view model gets the JSON parser
                // and the clock from the app component.
                GarteNorViewModel(
                    appComponent.provideHandlers(),
                    appComponent.provideJsonParser(),
                    appComponent.errorListener(),
                    appComponent.provideClock(),
                )
            },
            PaymentPropertyPickerViewModel::class.java to Provider {
                // The property picker takes no arguments, so nothing from appComponent reaches it.
                PaymentPropertyPickerViewModel()
            },
            PayBeneficiaryViewModel::class.java to Provider {
                // The validator is the shared Validator.Holder.instance rather than a new object,
                // so every PayBeneficiaryViewModel uses the same one.
                PayBeneficiaryViewModel(
                    appComponent.provideHandlers(),
                    appComponent.errorListener(),
                    Validator.Holder.instance,
                    appComponent.provideClock(),
                )
            },
            QuoteViewModel::class.java to Provider {
                // QuoteViewModel gets two AmountFormatter objects: one of its own, and one inside
                // the CheckBoxViewModel built for it. That CheckBoxViewModel also receives the
                // handlers, and it is created directly here rather than through this map.
                QuoteViewModel(
                    appComponent.provideNetworkMonitor(),
                    appComponent.provideHandlers(),
                    appComponent.errorListener(),
                    AmountFormatter(),
                    CheckBoxViewModel(appComponent.provideHandlers(), AmountFormatter()),
                )
            },
            BeneficiaryConfirmViewModel::class.java to Provider {
                // This is the one view model in the map that takes the countdown timer.
                BeneficiaryConfirmViewModel(
                    appComponent.provideHandlers(),
                    appComponent.provideJsonParser(),
                    appComponent.errorListener(),
                    appComponent.countdownTimer(),
                    AmountFormatter(),
                    appComponent.provideClock(),
                )
            },
        )
    )

    /** Gives a screen its trackers, view model factory and navigator factory. */
    fun inject(fragment: ViewModelFragment<*>) {
        // The listener registry comes from provideClock(), the same call that supplies the clock
        // arguments in the map above.
        fragment.listenerRegistry = appComponent.provideClock()
        // This calls viewModelFactory() again, so each injected fragment gets its own new factory
        // and map.
        fragment.viewModelFactory = viewModelFactory()
        // The navigator factory is the app component's detailsState, the same member that
        // AuthComponent.Dependencies.getDetailsState returns.
        fragment.navigatorFactory = appComponent.detailsState
    }
}
