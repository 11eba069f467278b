package exchange.confirm

import app.analytics.screen.PaymentEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import currency.getCurrencySymbol
import app.di.component2.CurrencyRepository
import app.di.component2.EventTracker
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import fx.WelveTix
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.combine2
import app.ui.util.getFormattedThemeString
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import timer.CountdownTimer

internal class ExchangeConfirmViewModel(
    internal val repository: CurrencyRepository,
    internal val errorListener: ErrorListener,
    private val amountFormatter: AmountFormatter,
    internal val validityTimer: CountdownTimer,
    private val analytics: EventTracker,
) : BaseViewModel() {

    private var rateJob: Job? = null

    val selectedCurrency = MutableLiveData<String>()
    val quoteSourceType = MutableLiveData<WelveTixSourceType>()
    val requestCurrency = MutableLiveData<String>()
    val requestDestination = MutableLiveData<String>()

    val quote = MutableLiveData<WelveTix>()
    val screenState = MutableLiveData<ContentState>()
    val rateState = MutableLiveData<ContentState>()

    val sendAmountText = MutableLiveData<String>()
    val sendCurrencyCode = MutableLiveData<String>()
    val receiveAmountText = MutableLiveData<String>()
    val receiveCurrencyCode = MutableLiveData<String>()
    val rateText = MutableLiveData<String>()
    val validityText = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val rateLoading = MutableLiveData<Boolean>()

    val refreshEvent = SingleLiveEvent<Unit>()
    val rateChangedEvent = SingleLiveEvent<Unit>()
    val exchangeResultEvent = SingleLiveEvent<ExchangeResult>()

    init {
        // Each change of the selected currency or quote source type starts a new quote collection
        // and marks the rate as loading until the first quote arrives.
        combine2(selectedCurrency, quoteSourceType) { requestCurrency, sourceType ->
            rateState.value = ContentState.LOADING
            jobs.launch("getData", viewModelScope) {
                QuoteFlowCollector(this@ExchangeConfirmViewModel, requestCurrency, sourceType).collectQuotes()
            }
        }

        // A new quote or theme restarts the validity countdown and rewrites every displayed text
        // from that quote.
        combine2(quote, themeLiveData) { result, theme ->
            rateLoading.value = true
            // Cancelling the previous countdown keeps only one timer running, so an outdated
            // countdown cannot start a refresh.
            rateJob?.cancel()
            rateJob = viewModelScope.launch {
                ValidityTimerJob(this@ExchangeConfirmViewModel).start()
            }

            val from = amountFormatter.format(result.sourceAmount, result.sourceCurrency)
            sendAmountText.value = from
            sendCurrencyCode.value = getCurrencySymbol(result.sourceCurrency)
            receiveAmountText.value = amountFormatter.format(result.targetAmount, result.targetCurrency)
            receiveCurrencyCode.value = getCurrencySymbol(result.targetCurrency)
            // The button label embeds the formatted send amount, so it is rebuilt from the same
            // quote.
            buttonText.value = theme.getFormattedThemeString(R.string.exchange_button_exchange, from)

            val rate = result.rate
            // With a rate of 0.92 this reads "1 <source symbol> = <target symbol> 0.92".
            val newRate = "1 ${getCurrencySymbol(result.sourceCurrency)} = ${getCurrencySymbol(result.targetCurrency)} $rate"
            // Notify only when a previously shown rate has changed
            if (!rateText.value.isNullOrBlank() && rateText.value != newRate) {
                rateChangedEvent.value = Unit
            }
            rateText.value = newRate
        }
    }

    /**
     * Reports the completed exchange to analytics with new Amount instances built from the given
     * values.
     */
    internal fun sendAmountsChanged(from: Amount, to: Amount) {
        analytics.trackEvent(
            PaymentEvent.ExchangeMade(
                fromAmount = Amount(from.value, from.currency),
                toAmount = Amount(to.value, to.currency),
            ),
        )
    }
}
