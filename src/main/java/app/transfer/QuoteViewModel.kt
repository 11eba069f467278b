/*
 * Runs a transfer quote screen where the user types either a sending or a receiving amount, and
 * the other side comes from a fee quote fetched from PaymentRepository. quoteSourceType picks
 * which side is the input. Value and currency LiveData are merged into Amount LiveData, and each
 * change cancels the pending "getQuote" job and may start a new debounced request. Each request
 * resets errorMessage, canContinue and the loading flags, then fills quote from the returned flow.
 * getData seeds the account and, for a saved beneficiary, its country, currency and payment type;
 * navigation leaves through navigationEvents.
 */
package app.transfer

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.observers.ChangeDispatcher
import app.observers.ObserverDispatcher
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.payment.fees.FeeDetailsState
import app.payment.fees.FeeDetailsViewModel
import format.AmountFormatter
import fx.PaymentQuote
import app.icons.getCountryFlagRes
import app.icons.getCurrencyIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import app.livedata.combine2
import app.livedata.combine2Distinct
import app.livedata.combine3
import models.Account
import util2.isZero
import app.camera.photo.FeatureEventObserver
import observers.PhotoObserver
import app.camera.photo.TaggedObserver
import app.camera.photo.ViewStateObserver
import paymenttype.CheckBoxViewModel
import paymenttype.PaymentTypeChangeHandler
import app.di.component2.ExchangeRateService
import app.di.component2.PaymentRepository
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.payment.PaymentType
import app.ui.util.getFormattedThemeString
import span.highlight
import app.ui.util.getThemeString
import app.ui.util.resolveAttrData
import app.ui.base.BaseViewModel
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit

class QuoteViewModel(
    private val transferRepository: ExchangeRateService,
    private val quoteRepository: PaymentRepository,
    private val dispatchers: ErrorListener,
    private val amountFormatter: AmountFormatter,
    val paymentModule: CheckBoxViewModel
) : BaseViewModel() {

    /**
     * Starts as SENDING, so the sending amount is the typed side until this changes; both
     * Amount-watching blocks in init branch on it.
     */
    @JvmField val quoteSourceType = MutableLiveData(WelveTixSourceType.SENDING)
    @JvmField val sendingCurrency = MutableLiveData<Currency>()
    @JvmField val receivingCurrency = MutableLiveData<Currency>()
    /**
     * An amount equal to its placeholder does not trigger a quote unless manualAmountEdit is true;
     * resetAmounts zeroes the placeholders but keeps their currencies.
     */
    @JvmField val sendingPlaceholder = MutableLiveData<Amount>()
    @JvmField val receivingPlaceholder = MutableLiveData<Amount>()
    @JvmField val fromCurrencyLabel = MutableLiveData<Spannable>()
    @JvmField val fromCurrencyFlag = MutableLiveData<Int?>()
    @JvmField val toCurrencyLabel = MutableLiveData<Spannable?>()
    @JvmField val toCurrencyFlag = MutableLiveData<Int?>()
    @JvmField val quoteLoading = MutableLiveData<Boolean>()
    @JvmField val receivingQuoteLoading = MutableLiveData<Boolean>()
    @JvmField val sendingQuoteLoading = MutableLiveData<Boolean>()
    /**
     * Set to true only when a receiving currency is present and sendingQuoteLoading is exactly
     * false; a null loading value gives false.
     */
    @JvmField val currencyMissing = MutableLiveData<Boolean>()
    @JvmField val balanceLabel = MutableLiveData<String?>()
    @JvmField val viewState = MutableLiveData<ContentState>()
    @JvmField val canContinue = MutableLiveData<Boolean>()
    @JvmField val navigationEvents = SingleLiveEvent<NavDirections?>()
    @JvmField val dismissEvents = SingleLiveEvent<Unit>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val errorColor = MutableLiveData<Int?>()
    @JvmField val eligibilityFlag = MutableLiveData<Boolean?>()
    @JvmField val countryEligible = MutableLiveData<Boolean>()
    @JvmField val paymentReference = MutableLiveData<String?>(null)
    /**
     * True only for a non-null, non-blank reference, so null, "" and "  " all give false.
     */
    @JvmField val hasReference = paymentReference.map {
        !it.isNullOrBlank()
    }
    @JvmField val selectedCountry = MutableLiveData<Country>()
    @JvmField val quote = MutableLiveData<PaymentQuote?>()
    @JvmField val sendingAmount = MutableLiveData<Amount>()
    @JvmField val receivingAmount = MutableLiveData<Amount>()
    @JvmField val sendingValue = MutableLiveData<BigDecimal>()
    @JvmField val receivingValue = MutableLiveData<BigDecimal>()
    /**
     * Starts false, and every quote request sets it back to false before loading.
     */
    @JvmField val insufficientFunds = MutableLiveData(false)
    @JvmField val manualAmountEdit = MutableLiveData<Boolean>()
    @JvmField val selectedAccount = MutableLiveData<Account>()
    /** A beneficiary added on the way (the add screen hands its id back); the transfer then goes on to confirm. */
    @JvmField val beneficiaryId = MutableLiveData<String?>()

    /**
     * Reads the same quote and paymentType LiveData, so each quote posted by getQuote also reaches
     * the fee details.
     */
    @JvmField val feeDetails: FeeDetailsState = FeeDetailsViewModel(
        titleRes = R.string.payment_label_quoteExchangeRate,
        quote = quote,
        theme = themeLiveData,
        paymentType = paymentModule.paymentType,
        formatter = amountFormatter
    )
    /**
     * Maps each selected country's code to a flag resource.
     */
    @JvmField val countryIcon = selectedCountry.map {
        getCountryFlagRes(it.code)
    }
    /**
     * A Locale with an empty language and only a country gives the country's name in the default
     * locale, e.g. code "DE" shows "Germany" under an English locale.
     */
    @JvmField val countryName = selectedCountry.map {
        Locale("", it.code).displayCountry
    }

    init {
        quoteLoading.value = false

        selectedAccount.observeForever(TaggedObserver(this, 7))

        errorMessage.observeForever(ViewStateObserver(this, 7))

        // True only with a non-null country and a flag of exactly true; a null flag gives false.
        combine2(
            selectedCountry,
            eligibilityFlag
        ) { country, eligibilityFlag ->
            countryEligible.value = country != null && eligibilityFlag == true
        }

        combine2Distinct(
            receivingCurrency,
            sendingQuoteLoading
        ) { currency, loading ->
            currencyMissing.value = currency != null && (loading == false)
        }

        // Setting sendingAmount only when the value really differs stops an equal re-merge from
        // re-emitting, which would cancel and restart the pending quote.
        combine2(sendingValue, sendingCurrency) { value, currency ->
            val amount = Amount(value, currency)
            if (!amount.isEqualTo(sendingAmount.value)) {
                sendingAmount.value = amount
            }
        }

        combine2(
            sendingAmount,
            quoteSourceType
        ) { amount, sourceType ->
            when (sourceType) {
                // Sending side is the input: every change first disables continue, clears the
                // sending loading flag and cancels the pending "getQuote" job.
                WelveTixSourceType.SENDING -> {
                    canContinue.value = false
                    sendingQuoteLoading.value = false
                    cancelJobsByTag("getQuote")
                    val needQuote = when {
                        // A zero amount resets both placeholders and requests nothing.
                        amount.value.isZero() -> {
                            resetAmounts()
                            false
                        }

                        // Example: with placeholder 100 USD and manualAmountEdit not true, 100 USD
                        // requests nothing, while 150 USD requests a receiving quote.
                        manualAmountEdit.value == true ||
                                !amount.isEqualTo(sendingPlaceholder.value) -> true

                        else -> false
                    }
                    if (needQuote) {
                        fetchReceivingQuote(amount)
                    }
                }

                // Receiving side is the input but the sending currency changed, e.g. another
                // account was picked; when it no longer matches the sending placeholder's
                // currency, the stored receiving amount is requoted.
                WelveTixSourceType.RECEIVING -> {
                    val receivingAmount = receivingAmount.value
                    if (receivingAmount != null &&
                        sendingPlaceholder.value?.currency != amount.currency
                    ) {
                        fetchSendingQuote(receivingAmount)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        // Unlike the sending pair, a null receiving currency is skipped, so no Amount is built
        // without one.
        combine2(receivingValue, receivingCurrency) { value, currency ->
            if (currency != null) {
                val amount = Amount(value, currency)
                if (!amount.isEqualTo(receivingAmount.value)) {
                    receivingAmount.value = amount
                }
            }
        }

        combine2(
            receivingAmount,
            quoteSourceType
        ) { amount, sourceType ->
            when (sourceType) {
                // Mirror of the sending branch with the receiving loading flag and placeholder; a
                // quote here asks how much must be sent.
                WelveTixSourceType.RECEIVING -> {
                    canContinue.value = false
                    receivingQuoteLoading.value = false
                    cancelJobsByTag("getQuote")
                    val needQuote = when {
                        amount.value.isZero() -> {
                            resetAmounts()
                            false
                        }

                        manualAmountEdit.value == true ||
                                !amount.isEqualTo(receivingPlaceholder.value) -> true

                        else -> false
                    }
                    if (needQuote) {
                        fetchSendingQuote(amount)
                    }
                }

                // Sending side is the input: when the receiving currency no longer matches the
                // receiving placeholder's currency, the current sending amount is quoted again
                // into the new currency.
                WelveTixSourceType.SENDING -> {
                    val sendingAmount = sendingAmount.value
                    if (sendingAmount != null &&
                        receivingPlaceholder.value?.currency != amount.currency
                    ) {
                        fetchReceivingQuote(sendingAmount)
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }

        quote.observeForever(PhotoObserver(this, 8))

        // Rebuilds the balance and from-currency labels whenever the account or theme changes; the
        // currency code is highlighted inside the formatted label.
        combine2(
            selectedAccount,
            themeLiveData
        ) { account, theme ->
            balanceLabel.value = theme.resources.getString(
                R.string.payment_label_quoteBalance,
                amountFormatter.formatAmount(account.balance)
            )
            val currency = account.balance.currency
            val currencyCode = currency.currencyCode.uppercase()
            val label =
                theme.getFormattedThemeString(R.string.payment_label_quoteFromCurrency, currencyCode)
            fromCurrencyLabel.value = label.highlight(currencyCode)
            fromCurrencyFlag.value = currency.getCurrencyIcon()
        }

        val eligibility = paymentModule.eligibility
        // Adds eligibilityFlag as a source of the payment module's eligibility.
        eligibility.addSource(eligibilityFlag, PhotoObserver(eligibility, 9))
        // Country, receiving currency and theme go to the handler together with quoteLoading; fee
        // errors it gets go through handlePaymentTypeFeeError.
        combine3(
            selectedCountry,
            receivingCurrency,
            themeLiveData,
            PaymentTypeChangeHandler(paymentModule, quoteLoading, ::handlePaymentTypeFeeError)
        )

        paymentModule.paymentType.observeForever(FeatureEventObserver(this, 8))

        combine2(
            receivingCurrency,
            themeLiveData
        ) { currency, theme ->
            if (currency != null) {
                val currencyCode = currency.currencyCode.uppercase()
                val label =
                    theme.getFormattedThemeString(R.string.payment_label_quoteToCurrency, currencyCode)
                toCurrencyLabel.value = label.highlight(currencyCode)
                toCurrencyFlag.value = currency.getCurrencyIcon()
            }
        }

        // When funds are short, continue is disabled and the error text and colour are set; the
        // false case only restores the colour and leaves errorMessage as it was.
        combine2(insufficientFunds, themeLiveData) { insufficientFunds, theme ->
            if (insufficientFunds == true) {
                canContinue.value = false
                errorMessage.value = theme.getThemeString(R.string.payment_label_accountInsufficientFunds)
                errorColor.value = theme.resolveAttrData(R.attr.colorError)
            } else {
                errorColor.value = theme.resolveAttrData(R.attr.colorOnSurface)
            }
        }
        selectedCountry.observeForever(ChangeDispatcher(this, 6))
        receivingCurrency.observeForever(ObserverDispatcher(this, 5))
        // Navigates to confirm only when the id, the current quote and a payment type are all
        // present; a null source type is sent as SENDING.
        beneficiaryId.observeForever { id ->
            val currentQuote = quote.value
            val paymentType = paymentModule.paymentType.value
            if (id != null && currentQuote != null && paymentType != null) {
                navigationEvents.value = ToPayBeneficiaryConfirm(
                    id,
                    currentQuote.id,
                    quoteSourceType.value ?: WelveTixSourceType.SENDING,
                    paymentType
                )
            }
        }
    }

    /**
     * Returns true after showing the body of a ServerApiException, and false for any other
     * throwable.
     */
    private fun handlePaymentTypeFeeError(it: Throwable): Boolean {
        return if (it is ServerApiException) {
            errorMessage.value = it.body
            true
        } else {
            false
        }
    }

    /**
     * Callers pass exactly one of fromValue or toValue, so the quote is computed from that side.
     */
    private fun getQuote(
        fromCurrency: Currency,
        toCurrency: Currency,
        fromValue: BigDecimal? = null,
        toValue: BigDecimal? = null,
        loadingFlag: MutableLiveData<Boolean>,
        country: Country,
        paymentType: PaymentType,
    ) {
        // Launched under the "getQuote" tag so the Amount blocks in init can cancel it with
        // cancelJobsByTag.
        jobs.launch("getQuote", viewModelScope) {
            insufficientFunds.value = false
            errorMessage.value = null
            canContinue.value = false
            loadingFlag.value = true
            quoteLoading.value = true
            // Debounce: an amount change within 500 ms cancels this job before the request is
            // made, so fast typing sends only the last value.
            delay(DEBOUNCE_MILLIS)
            quoteRepository.getPaymentFees(
                fromCurrency,
                toCurrency,
                country,
                paymentType,
                fromValue,
                toValue,
            ).catchByViewModel(dispatchers, viewState) {
                // On failure the loading flags are cleared and the view returns to CONTENT; only a
                // ServerApiException shows its body and returns true.
                loadingFlag.value = false
                quoteLoading.value = false
                viewState.value = ContentState.CONTENT
                if (it is ServerApiException) {
                    errorMessage.value = it.body
                    true
                } else {
                    false
                }
            }.let { flow ->
                flow.collect { quote ->
                    viewState.value = ContentState.CONTENT
                    // Each emitted quote clears the loading flags and replaces quote, which the
                    // feeDetails, the observer registered in init and the beneficiary navigation
                    // read.
                    loadingFlag.value = false
                    quoteLoading.value = false
                    this@QuoteViewModel.quote.value = quote
                }
            }
        }
    }

    /**
     * Takes the receiving amount and asks what must be sent from sendingCurrency; zero, negative
     * or missing country, payment type or sending currency sends nothing.
     */
    fun fetchSendingQuote(amount: Amount) {
        if (amount.value > BigDecimal.ZERO) {
            val country = selectedCountry.value ?: return
            val currentPaymentType = paymentModule.paymentType.value ?: return
            val sendingCurrency = sendingCurrency.value ?: return
            getQuote(
                fromCurrency = sendingCurrency,
                toCurrency = amount.currency,
                toValue = amount.value,
                loadingFlag = receivingQuoteLoading,
                country = country,
                paymentType = currentPaymentType,
            )
        }
    }

    /**
     * Takes the sending amount and asks what arrives; the local named sendingCurrency holds the
     * receiving currency here.
     */
    fun fetchReceivingQuote(amount: Amount) {
        if (amount.value > BigDecimal.ZERO) {
            val country = selectedCountry.value ?: return
            val currentPaymentType = paymentModule.paymentType.value ?: return
            val sendingCurrency = this@QuoteViewModel.receivingCurrency.value ?: return
            getQuote(
                fromCurrency = amount.currency,
                toCurrency = sendingCurrency,
                fromValue = amount.value,
                loadingFlag = sendingQuoteLoading,
                country = country,
                paymentType = currentPaymentType,
            )
        }
    }

    /**
     * Needs a current quote and payment type; the !! throws if either is null.
     */
    fun navigateToReview(beneficiaryId: String?) {
        val quoteId = quote.value!!.id
        navigationEvents.value = ToAddAccountFragment(quoteId, beneficiaryId, paymentModule.paymentType.value!!)
    }

    /**
     * Loads what the screen starts from: the account the money leaves (the primary one), and for a
     * saved beneficiary its country, currency and payment type. paymentReference holds the picked
     * beneficiary's id (the binding's continue passes it on as the beneficiary id; a change of
     * country or currency clears it).
     */
    suspend fun getData(beneficiaryId: String?) {
        // If the beneficiary flow fails or emits nothing, getData returns here and never loads the
        // account, so the view stays on whatever state the catch left.
        viewState.value = ContentState.LOADING
        if (beneficiaryId != null) {
            val beneficiary = quoteRepository.getPaymentDetail(beneficiaryId)
                .catchByViewModel(dispatchers, viewState)
                .firstOrNull() ?: return
            selectedCountry.value = beneficiary.country
            receivingCurrency.value = beneficiary.currency
            paymentModule.paymentType.value = beneficiary.paymentType
            paymentReference.value = beneficiaryId
        }
        // Runs in both cases, so a screen without a beneficiary still gets its account.
        loadSelectedAccount()
    }

    /**
     * Collects every emission and sets the view to CONTENT each time.
     */
    private suspend fun loadSelectedAccount() {
        transferRepository.getDefaultExchangeRate()
            .catchByViewModel(dispatchers, viewState)
            .collect { account ->
                if (selectedAccount.value == null) {
                    setSelectedAccount(account)
                }
                viewState.value = ContentState.CONTENT
            }
    }

    fun setSelectedAccount(account: Account) {
        // Compared by accountId only, so an account with the same id but other fields, such as a
        // new balance, is not set again.
        if (this.selectedAccount.value?.accountId != account.accountId) {
            this.selectedAccount.value = account
        }
    }

    /**
     * Keeps each placeholder's currency with a zero value; null placeholders stay null.
     */
    fun resetAmounts() {
        receivingPlaceholder.value?.let {
            receivingPlaceholder.value = Amount.zero(it.currency)
        }
        sendingPlaceholder.value?.let {
            sendingPlaceholder.value = Amount.zero(it.currency)
        }
    }

    companion object {
        /**
         * Converting milliseconds to milliseconds leaves 500, the debounce wait in getQuote.
         */
        private val DEBOUNCE_MILLIS = TimeUnit.MILLISECONDS.toMillis(500L)
    }
}
