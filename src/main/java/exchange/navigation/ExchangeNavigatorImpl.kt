/*
 * Prepares the exchange screens from the app component. The landing, confirm and currency picker
 * screens go through injectViewModelFragment. The result screen gets only its view model factory
 * and viewModelProviderFactory. Every call to viewModelFactory() makes a new MapViewModelFactory.
 * Its Provider lambdas build a view model only when the factory asks for that class, each time
 * with a new AmountFormatter and services fetched from appComponent at that moment.
 */
package exchange.navigation

import accountcurrency.picker.AccountCurrencyPickerViewModel
import androidx.lifecycle.ViewModel
import app.di.component.TransactionDetailsView
import app.exchange.result.ExchangeResultViewModel
import app.ui.base.ViewModelFragment
import exchange.confirm.ExchangeConfirmViewModel
import exchange.landing.ExchangeViewModel
import factory.MapViewModelFactory
import format.AmountFormatter
import javax.inject.Provider
import tech.prirelix.global.feature.exchange.confirm.ExchangeConfirmFragment
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment
import tech.prirelix.global.feature.exchange.picker.AccountCurrencyPickerFragment
import tech.prirelix.global.feature.exchange.result.ExchangeResultFragment

/**
 * Sets up the exchange screens over the app component: each screen gets a view model factory
 * that builds the exchange view models from the app component's services, as they are needed.
 */
class ExchangeNavigatorImpl(private val appComponent: TransactionDetailsView) : ExchangeNavigator {

    /**
     * The dependencies are read inside each Provider, not when the map is built. A screen that
     * never asks for a view model class causes no calls for that class's dependencies.
     */
    private fun viewModelFactory() = MapViewModelFactory(
        mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            ExchangeViewModel::class.java to Provider {
                ExchangeViewModel(
                    appComponent.provideCookieStore(),
                    AmountFormatter(),
                    appComponent.errorListener(),
                )
            },
            ExchangeConfirmViewModel::class.java to Provider {
                ExchangeConfirmViewModel(
                    appComponent.provideCookieStore(),
                    appComponent.errorListener(),
                    AmountFormatter(),
                    appComponent.countdownTimer(),
                    appComponent.provideClock(),
                )
            },
            AccountCurrencyPickerViewModel::class.java to Provider {
                AccountCurrencyPickerViewModel(
                    appComponent.errorListener(),
                    appComponent.provideCookieStore(),
                )
            },
            ExchangeResultViewModel::class.java to Provider {
                ExchangeResultViewModel(AmountFormatter())
            },
        )
    )

    /**
     * Sets the three fields every ViewModelFragment here needs: listenerRegistry from
     * provideClock(), a fresh view model factory, and navigatorFactory from detailsState.
     */
    private fun injectViewModelFragment(fragment: ViewModelFragment<*>) {
        fragment.listenerRegistry = appComponent.provideClock()
        fragment.viewModelFactory = viewModelFactory()
        fragment.navigatorFactory = appComponent.detailsState
    }

    override fun showExchange(fragment: ExchangeFragment) {
        injectViewModelFragment(fragment)
    }

    override fun showConfirm(fragment: ExchangeConfirmFragment) {
        injectViewModelFragment(fragment)
    }

    override fun showResult(fragment: ExchangeResultFragment) {
        // The result screen skips injectViewModelFragment. It gets no listenerRegistry or
        // navigatorFactory, and detailsState goes into viewModelProviderFactory instead.
        fragment.viewModelFactory = viewModelFactory()
        fragment.viewModelProviderFactory = appComponent.detailsState
    }

    override fun showCurrencyPicker(fragment: AccountCurrencyPickerFragment) {
        injectViewModelFragment(fragment)
        // The picker also formats amounts itself, so besides the common fields it gets its own new
        // AmountFormatter.
        fragment.amountFormatter = AmountFormatter()
    }
}
