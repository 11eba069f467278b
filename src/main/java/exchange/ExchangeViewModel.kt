package exchange

import app.di.component2.ExchangeRateService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

/**
 * The exchange view model in the form DependencyFactory case 5 builds it (error listener and
 * exchange rates); the exchange screens use exchange.landing.ExchangeViewModel, and nothing asks
 * that case for an instance.
 */
class ExchangeViewModel(
    val errorListener: ErrorListener,
    val exchangeRateService: ExchangeRateService
) : BaseViewModel()
