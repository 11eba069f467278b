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

/**
 * Loads the beneficiary and quote from four inputs and builds the detail rows. While the quote has
 * a rate, it keeps a refresh timer running.
 */
class BeneficiaryConfirmViewModel(
    val paymentRepository: PaymentRepository,
    val beneficiaryRepository: PaymentRemoteService,
    val quoteRepository: ErrorListener,
    val exchangeRateRepository: CountdownTimer,
    val amountFormatter: AmountFormatter,
    val feeRepository: EventTracker
) : BaseViewModel() {
    val loadingState = MutableLiveData<ContentState>()
    val errorState = MutableLiveData<ContentState>()
    val rateText = MutableLiveData<String>()
    val submitting = MutableLiveData<Boolean>()
    /**
     * At most one refresh loop runs at a time; each new quote cancels the previous one.
     */
    private var refreshJob: Job? = null
    val detailsSource: BeneficiaryDetailsSource = BeneficiaryDetailsBuilder(amountFormatter)
    val dialogEvents = SingleLiveEvent<Unit>()
    val confirmEvents = SingleLiveEvent<PaymentResultState>()
    val rateChangedEvents = SingleLiveEvent<Unit>()
    val beneficiaryId = MutableLiveData<String>()
    val quoteId = MutableLiveData<String>()
    val paymentType = MutableLiveData<PaymentType>()
    val quoteSourceType = MutableLiveData<WelveTixSourceType>()
    val amountText = MutableLiveData<String>()
    val beneficiaryDetails = MutableLiveData<Beneficiary>()
    val quote = MutableLiveData<PaymentQuote>()

    val rateVisible = MutableLiveData<Boolean>()
    val exchangeRateView: FeeDetailsState = FeeDetailsViewModel(
        title = R.string.payment_label_currentExchangeRate,
        quote = quote,
        labels = themeLiveData,
        paymentType = paymentType,
        formatter = amountFormatter
    )

    init {
        // The beneficiary is fetched before the quote, one after the other in one coroutine.
        combine4(
            liveData1 = beneficiaryId,
            liveData2 = quoteId,
            liveData3 = paymentType,
            liveData4 = quoteSourceType
        ) { beneficiaryId, quoteId, paymentType, sourceType ->
            jobs.launch("getData", viewModelScope) {
                beneficiaryDetails.value = beneficiaryRepository.getBeneficiary(beneficiaryId)
                // Setting quote triggers both the details rebuild and the quote observer below.
                quote.value = paymentRepository.getQuote(quoteId, sourceType, paymentType)
            }
        }
        // The rows are rebuilt whenever the beneficiary, quote or theme changes.
        combine3(
            liveData1 = beneficiaryDetails,
            liveData2 = quote,
            liveData3 = themeLiveData
        ) { details, quote, theme ->
            detailsSource.populate(beneficiary = details, quote = quote, theme = theme)
        }
        quote.observeChanges { quote ->
            rateVisible.value = !quote.rate.isNullOrBlank()
            submitting.value = true
            // Change detection runs only when the quote has a non-blank rate.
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
                // Example: 100.00 EUR is shown and the new quote gives 101.00 EUR, so an event
                // fires. On the first quote both texts are still empty, so nothing fires.
                if (hasAmountsChanged) {
                    rateChangedEvents.value = Unit
                }
            }
            // The texts are updated after the comparison, so the comparison sees the previous
            // values.
            rateText.value =
                amountFormatter.formatCurrency(amount = quote.sourceAmount, currency = quote.sourceCurrency)
            amountText.value =
                amountFormatter.formatCurrency(amount = quote.targetAmount, currency = quote.targetCurrency)
            if (rateVisible.value == true) {
                // Cancelling first means a new quote never leaves two timers running.
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    exchangeRateRepository.execute {
                        // This reads the quote's value at the time the timer fires, not the quote
                        // captured by this observer.
                        sendFxUpdate(quote = this@BeneficiaryConfirmViewModel.quote.value)
                    }
                }
            }
        }
    }
}
