/*
 * Drives the exchange confirmation screen by loading a quote, turning it into display texts and
 * counting down how long it stays valid. Setting selectedCurrency and quoteSourceType starts
 * QuoteFlowCollector, which writes quotes into quote. Each new quote, together with the theme,
 * refills the texts and restarts ValidityTimerJob. When that countdown ends it runs
 * ExchangeRateRefresher, whose new quote starts the cycle again. ExchangeRequestSender and
 * ExchangeRequestCallback publish outcomes through exchangeResultEvent, and the internal fields
 * are state shared with these helpers.
 */
package exchange.confirm

import app.analytics.screen.PaymentEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.icons.getCurrencySymbol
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

class ExchangeConfirmViewModel(
    internal val repository: CurrencyRepository,
    internal val errorListener: ErrorListener,
    private val amountFormatter: AmountFormatter,
    internal val validityTimer: CountdownTimer,
    private val analytics: EventTracker,
) : BaseViewModel() {

    /**
     * Handle of the running validity countdown coroutine, kept so that a newer quote can cancel
     * the old countdown before starting its own.
     */
    private var rateJob: Job? = null

    @JvmField val selectedCurrency = MutableLiveData<String>()
    @JvmField val quoteSourceType = MutableLiveData<WelveTixSourceType>()
    @JvmField val requestCurrency = MutableLiveData<String>()
    @JvmField val requestDestination = MutableLiveData<String?>()

    @JvmField val quote = MutableLiveData<WelveTix>()
    @JvmField val screenState = MutableLiveData<ContentState>()
    @JvmField val rateState = MutableLiveData<ContentState>()

    @JvmField val sendAmountText = MutableLiveData<String>()
    @JvmField val sendCurrencyCode = MutableLiveData<String>()
    @JvmField val receiveAmountText = MutableLiveData<String>()
    @JvmField val receiveCurrencyCode = MutableLiveData<String>()
    @JvmField val rateText = MutableLiveData<String>()
    @JvmField val validityText = MutableLiveData<String>()
    @JvmField val buttonText = MutableLiveData<String>()
    @JvmField val rateLoading = MutableLiveData<Boolean>()

    @JvmField val refreshEvent = SingleLiveEvent<Unit>()
    @JvmField val rateChangedEvent = SingleLiveEvent<Unit>()
    @JvmField val exchangeResultEvent = SingleLiveEvent<ExchangeResult>()

    init {
        // Re-requests quotes whenever the currency or the send/receive mode changes; rateState
        // stays LOADING until QuoteFlowCollector stores its first quote and sets it to CONTENT.
        combine2(selectedCurrency, quoteSourceType) { requestCurrency, sourceType ->
            rateState.value = ContentState.LOADING
            jobs.launch("getData", viewModelScope) {
                QuoteFlowCollector(this@ExchangeConfirmViewModel, requestCurrency, sourceType).collectQuotes()
            }
        }

        combine2(quote, themeLiveData) { result, theme ->
            rateLoading.value = true
            // Cancelling first keeps a single countdown alive; without it every quote would leave
            // an older timer running that could later fire its own refresh.
            rateJob?.cancel()
            rateJob = viewModelScope.launch {
                ValidityTimerJob(this@ExchangeConfirmViewModel).start()
            }

            val from = amountFormatter.formatCurrency(result.sourceAmount, result.sourceCurrency)
            sendAmountText.value = from
            sendCurrencyCode.value = result.sourceCurrency.getCurrencySymbol()
            receiveAmountText.value = amountFormatter.formatCurrency(result.targetAmount, result.targetCurrency)
            receiveCurrencyCode.value = result.targetCurrency.getCurrencySymbol()
            // The button label embeds the formatted send amount, so it changes with every quote.
            buttonText.value = theme.getFormattedThemeString(R.string.exchange_button_exchange, from)

            val rate = result.rate
            val newRate = "1 ${result.sourceCurrency.getCurrencySymbol()} = ${result.targetCurrency.getCurrencySymbol()} $rate"
            // Notify only when a previously shown rate has changed
            if (!rateText.value.isNullOrBlank() && rateText.value != newRate) {
                // On the first quote rateText is still null, so nothing fires; later, a rate
                // moving from 0.92 to 0.93 changes the string and fires rateChangedEvent once.
                rateChangedEvent.value = Unit
            }
            rateText.value = newRate
        }
    }

    /**
     * Logs an ExchangeMade analytics event; ExchangeRequestSender calls it only for the two
     * succeeded result kinds.
     */
    internal fun sendAmountsChanged(from: Amount, to: Amount) {
        analytics.trackEvent(
            PaymentEvent.ExchangeMade(
                amountFrom = Amount(from.value, from.currency),
                amountTo = Amount(to.value, to.currency),
            ),
        )
    }
}
