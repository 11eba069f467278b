/*
 * Holds the state of the transfer confirmation screen as LiveData fields that the view binds to
 * and that the init block links together. Once combine4 delivers the beneficiary id, quote id,
 * payment type and quote source type, a job launched on viewModelScope loads the data through
 * PayBeneficiaryConfirmObserveData, which receives this view model. The beneficiary details, quote
 * and theme are then combined into the rows of detailsSource. Each new quote reformats the shown
 * amounts, may raise rateChangedEvents and restarts the validity timer coroutine held in
 * refreshJob.
 */
package app.bankTransfer.payConfirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.ui.PaymentResultState
import app.di.component2.EventTracker
import app.di.component2.PaymentRemoteService
import app.di.component2.PaymentRepository
import app.livedata.combine3
import app.livedata.combine4
import app.livedata.observeChanges
import app.payment.fees.FeeDetailsState
import app.payment.fees.FeeDetailsViewModel
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import beneficiary.Beneficiary
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import fx.PaymentQuote
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.payment.PaymentType
import timer.CountdownTimer

class BeneficiaryConfirmViewModel(
    val paymentRepository: PaymentRepository,
    val beneficiaryRepository: PaymentRemoteService,
    val quoteRepository: ErrorListener,
    val exchangeRateRepository: CountdownTimer,
    val amountFormatter: AmountFormatter,
    val feeRepository: EventTracker
) : BaseViewModel() {
    @JvmField val loadingState = MutableLiveData<ContentState>()
    @JvmField val errorState = MutableLiveData<ContentState>()
    @JvmField val rateText = MutableLiveData<String>()
    /** How long the shown rate stays valid, counted down by ExchangeRateValidityTimer. */
    @JvmField val validityText = MutableLiveData<String>()
    @JvmField val submitting = MutableLiveData<Boolean>()
    private var refreshJob: Job? = null
    /**
     * Rows for the beneficiary section. The combine3 in init rebuilds them through populate
     * whenever its inputs change, and the view reads them from details.
     */
    @JvmField val detailsSource: BeneficiaryDetailsSource = BeneficiaryDetailsBuilder(amountFormatter)
    @JvmField val dialogEvents = SingleLiveEvent<Unit>()
    @JvmField val confirmEvents = SingleLiveEvent<PaymentResultState>()
    @JvmField val rateChangedEvents = SingleLiveEvent<Unit>()
    @JvmField val beneficiaryId = MutableLiveData<String>()
    @JvmField val quoteId = MutableLiveData<String>()
    @JvmField val paymentType = MutableLiveData<PaymentType>()
    @JvmField val quoteSourceType = MutableLiveData<WelveTixSourceType>()
    @JvmField val amountText = MutableLiveData<String>()
    @JvmField val beneficiaryDetails = MutableLiveData<Beneficiary>()
    @JvmField val quote = MutableLiveData<PaymentQuote>()

    @JvmField val rateVisible = MutableLiveData<Boolean>()
    /**
     * Rate section driven by the same quote and paymentType LiveData as this class, so updates to
     * those fields reach it without further calls.
     */
    @JvmField val exchangeRateView: FeeDetailsState = FeeDetailsViewModel(
        titleRes = R.string.payment_label_currentExchangeRate,
        quote = quote,
        theme = themeLiveData,
        paymentType = paymentType,
        formatter = amountFormatter
    )

    /**
     * Runs after every field above is initialised, because Kotlin runs property initialisers and
     * init blocks in declaration order. Moving this block above detailsSource would let the
     * combine callbacks see detailsSource before it is assigned.
     */
    init {
        combine4(
            beneficiaryId,
            quoteId,
            paymentType,
            quoteSourceType
        ) { beneficiaryId, quoteId, paymentType, sourceType ->
            jobs.launch("getData", viewModelScope) {
                PayBeneficiaryConfirmObserveData(this@BeneficiaryConfirmViewModel, beneficiaryId, quoteId, paymentType, sourceType)
                    .observeData()
            }
        }
        combine3(
            beneficiaryDetails,
            quote,
            themeLiveData
        ) { details, quote, theme ->
            detailsSource.populate(beneficiary = details, quote = quote, theme = theme)
        }
        quote.observeChanges { quote ->
            rateVisible.value = !quote.rate.isNullOrBlank()
            submitting.value = true
            if (rateVisible.value == true) {
                val newSourceAmount = amountFormatter.formatCurrency(
                    amount = quote.sourceAmount,
                    currency = quote.sourceCurrency
                )
                val newTargetAmount = amountFormatter.formatCurrency(
                    amount = quote.targetAmount,
                    currency = quote.targetCurrency
                )
                // Only amounts that were already shown count as changed.
                val hasAmountsChanged =
                    (!rateText.value.isNullOrBlank()
                        && rateText.value != newSourceAmount)
                        || (!amountText.value.isNullOrBlank()
                        && amountText.value != newTargetAmount)
                // Example: rateText already shows the formatted 100 and the new quote's source
                // amount formats as 101, so the event fires. On the first quote both texts are
                // still empty, so nothing fires.
                if (hasAmountsChanged) {
                    rateChangedEvents.value = Unit
                }
            }
            // These are overwritten only after the comparison above, which needs the previous
            // texts. They run for blank rates too, so the amounts stay current while the rate is
            // hidden.
            rateText.value =
                amountFormatter.formatCurrency(amount = quote.sourceAmount, currency = quote.sourceCurrency)
            amountText.value =
                amountFormatter.formatCurrency(amount = quote.targetAmount, currency = quote.targetCurrency)
            if (rateVisible.value == true) {
                // Cancelling first leaves one timer coroutine per view model, tied to the latest
                // quote with a rate.
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    // The timer reads the quote's value when it fires, not the quote captured by
                    // this observer.
                    ExchangeRateValidityTimer(this@BeneficiaryConfirmViewModel).startExchangeRateValidityTimerIfNeeded()
                }
            }
        }
    }
}
