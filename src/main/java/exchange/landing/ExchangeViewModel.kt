/*
 * Drives a currency exchange screen: it loads the primary account, destination account, currency
 * pairs and account list from the repository, then turns typed send or receive amounts into rate
 * quote requests and exposes the results as LiveData for the view. Typed inputs combine with the
 * selected accounts to form Amount values. A change to either amount asks the repository for a
 * quote after a 500 ms delay, leaving the other side's amount null and marking that side as
 * loading. Each quote fills the rate, both quote amounts and the submit flag, while header
 * combiners derive labels and currency codes from the accounts and the current theme.
 */
package exchange.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.presentation.error.ErrorListener
import app.di.component2.CurrencyRepository
import app.livedata.SingleLiveEvent
import app.icons.getCurrencyIcon
import app.livedata.combine2
import app.livedata.combine2Distinct
import app.livedata.combine3
import app.ui.base.BaseViewModel
import state.ContentState
import state.ContentState.CONTENT
import state.ContentState.LOADING
import app.ui.util.getString
import format.AmountFormatter
import fx.AccountCurrency
import fx.WelveTix
import fx.QuoteStatus
import kotlinx.coroutines.delay
import models.Account
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.fx.WelveTixSourceType.RECEIVING
import tech.prirelix.global.domain.type.fx.WelveTixSourceType.SENDING
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.TimeUnit

class ExchangeViewModel(
    val repository: CurrencyRepository,
    private val formatter: AmountFormatter,
    private val dispatchers: ErrorListener,
) : BaseViewModel() {

    /**
     * Latest quote collected in fetchQuote; the quote combiner in init turns it into quoteRate,
     * both quote amounts and canSubmit.
     */
    @JvmField val quote = MutableLiveData<WelveTix>()
    @JvmField val accounts = MutableLiveData<List<Account>>()

    // Resolved values
    @JvmField val sendAmount = MutableLiveData<Amount>()
    @JvmField val receiveAmount = MutableLiveData<Amount>()

    // User input box values
    @JvmField val sendAmountInput = MutableLiveData<BigDecimal>()
    @JvmField val receiveAmountInput = MutableLiveData<BigDecimal>()
    /**
     * Tells swapAccounts which side was edited last; the setup load in init sets it to SENDING.
     */
    @JvmField val quoteSource = MutableLiveData<WelveTixSourceType>()
    @JvmField val sendQuoteAmount = MutableLiveData<Amount>()
    @JvmField val receiveQuoteAmount = MutableLiveData<Amount>()

    // Individual loading states
    @JvmField val sendLoadingFlag = MutableLiveData<Boolean>()
    @JvmField val receiveLoadingFlag = MutableLiveData<Boolean>()

    // Account state
    @JvmField val sendAccount = MutableLiveData<Account>()
    /**
     * Destination side, which may lack an account; hasAccount() decides whether a balance label is
     * shown.
     */
    @JvmField val receiveAccount = MutableLiveData<AccountCurrency>()
    @JvmField val currencyPairs = MutableLiveData<List<Pair<Currency, Currency>>>()

    @JvmField val sendDecimals = MutableLiveData<Int>()
    @JvmField val receiveDecimals = MutableLiveData<Int>()
    @JvmField val sendCurrencyCode = MutableLiveData<String?>()
    @JvmField val receiveCurrencyCode = MutableLiveData<String?>()
    @JvmField val sendBalanceLabel = MutableLiveData<String>()
    @JvmField val receiveBalanceLabel = MutableLiveData<String>()
    @JvmField val receiveHasBalance = MutableLiveData<Boolean>()
    @JvmField val nextButtonLabel = MutableLiveData<String>()
    @JvmField val receiveAlpha = MutableLiveData<Float>()
    @JvmField val quoteRate = MutableLiveData<String>()

    // UI state
    @JvmField val viewState = MutableLiveData<ContentState>()
    @JvmField val canSubmit = MutableLiveData<Boolean>()

    /** True while the user is editing the send amount; the amount observers read it. */
    @JvmField val sendEditing = MutableLiveData<Boolean>()
    @JvmField val navigationEvents = SingleLiveEvent<NavDirections>()
    @JvmField val sendEvents = SingleLiveEvent<Unit>()
    @JvmField val receiveEvents = SingleLiveEvent<Unit>()
    @JvmField val errorMessage = MutableLiveData<String?>()

    @JvmField val inputChanged = MutableLiveData<Boolean>()

    // Combined - any input happened
    @JvmField val bothAmountsEntered = MutableLiveData<Boolean>()

    init {
        // Load currencies and accounts
        launchTagged("getData", viewModelScope) {
            // Stays LOADING until the first setup emission sets CONTENT.
            viewState.value = LOADING
            repository.getFxSetup()
                .catchByViewModel(dispatchers, viewState)
                .collect { fxSetup ->
                    sendAccount.value = fxSetup.primaryAccount
                    receiveAccount.value = fxSetup.destinationAccount
                    currencyPairs.value = fxSetup.currencyPairs
                    accounts.value = fxSetup.allAccounts
                    viewState.value = CONTENT
                    quoteSource.value = WelveTixSourceType.SENDING
                }
        }

        // Only non-null messages are forwarded to messageEvent, so clearing errorMessage to null
        // at the start of each quote shows nothing.
        errorMessage.observeForever { message -> message?.let { messageEvent.value = it } }

        // Send Amount
        sendAmountInput.combine2(sendAccount) { input, account ->
            val newSend = Amount(input, account.balance.currency)
            // The equality guard stops a repeated identical value from firing the sendAmount
            // observer and starting another quote; for example, typing 10 again with the same
            // account does nothing.
            if (!newSend.isEqualTo(sendAmount.value))
                sendAmount.value = newSend
        }
        sendAmount.observeForever { onSendAmountChanged(it) }

        // Receive Amount
        receiveAmountInput.combine2(receiveAccount) { input, currency ->
            val newReceive = Amount(input, currency.resolveCurrency())
            // Same guard as the send side: an unchanged receive amount does not trigger a new
            // quote.
            if (!newReceive.isEqualTo(receiveAmount.value))
                receiveAmount.value = newReceive
        }
        receiveAmount.observeForever { onReceiveAmountChanged(it) }

        // Send header
        sendAccount.combine2(themeLiveData) { account, theme ->
            sendBalanceLabel.value =
                theme.resources.getString(
                    R.string.payment_label_quoteBalance,
                    formatter.formatAmount(
                        account.balance
                    )
                )
            sendCurrencyCode.value = account.balance.currency.currencyCode
            sendDecimals.value = account.balance.currency.getCurrencyIcon()
        }

        // Receive header
        receiveAccount.combine2(themeLiveData) { accountCurrency, theme ->
            receiveHasBalance.value = accountCurrency.hasAccount()
            // The balance label line dereferences account with !!, and it only runs when
            // hasAccount() is true. Without an account the side is dimmed to 0.3 alpha and the
            // previous label is left in place.
            if (accountCurrency.hasAccount()) {
                receiveBalanceLabel.value =
                    theme.resources.getString(
                        R.string.payment_label_quoteBalance,
                        formatter.formatAmount(
                            accountCurrency.account!!.balance
                        )
                    )
                receiveAlpha.value = 1f
            } else {
                receiveAlpha.value = 0.3f
            }
            receiveDecimals.value = accountCurrency.resolveCurrency().getCurrencyIcon()
            receiveCurrencyCode.value =
                accountCurrency.resolveCurrency().currencyCode
        }

        // Quote
        quote.combine2(themeLiveData) { quote, theme ->
            quoteRate.value = quote.rate ?: "0"
            sendQuoteAmount.value = Amount(quote.sourceAmount, quote.sourceCurrency)
            receiveQuoteAmount.value = Amount(quote.targetAmount, quote.targetCurrency)
            // canSubmit changes only in these two branches. For a successful quote with source 100
            // and target 0, the target test fails and canSubmit is false.
            when (quote.status) {
                QuoteStatus.Successful -> {
                    //Allow to click next only if both amounts are not 0
                    canSubmit.value =
                        quote.sourceAmount.compareTo(BigDecimal.ZERO) == 1 &&
                                quote.targetAmount.compareTo(BigDecimal.ZERO) == 1
                }
                QuoteStatus.InsufficientBalance -> {
                    canSubmit.value = false
                    errorMessage.value = theme.getString(R.string.exchange_label_insufficientFunds)
                }
            }
        }

        // Button label
        combine3(sendAccount, receiveAccount, themeLiveData) { account, receiveAccount, theme ->
            nextButtonLabel.value =
                theme.resources.getString(
                    R.string.exchange_button_landingNext,
                    account.balance.currency.currencyCode,
                    receiveAccount.resolveCurrency().currencyCode
                )
        }

        // Any amount input happened
        sendAmountInput.combine2Distinct(receiveAmountInput) { _, _ ->
            bothAmountsEntered.value = true
        }
    }

    /**
     * A zero or negative amount starts no request, so the previous quote stays in place. No
     * request is made while receiveAccount is still null.
     */
    fun onSendAmountChanged(sendAmount: Amount) {
        if (sendAmount.value > BigDecimal.ZERO)
            receiveAccount.value?.resolveCurrency()?.let {
                // Only fromAmount carries the typed send amount; toAmount stays null, and the
                // receive side shows the loading state while it is quoted.
                fetchQuote(
                    fromAmount = sendAmount.value,
                    fromCurrency = sendAmount.currency,
                    toAmount = null,
                    toCurrency = it,
                    receiveLoadingFlag
                )
            }
    }

    /**
     * Mirrors onSendAmountChanged with the sides reversed. The third positional argument is
     * toAmount, and the loading flag set is the send side's.
     */
    fun onReceiveAmountChanged(receiveAmount: Amount) {
        if (receiveAmount.value > BigDecimal.ZERO) {
            sendAccount.value?.balance?.currency?.let {
                // Only toAmount and toCurrency carry the typed receive amount; fromAmount stays
                // null, and the send side shows the loading state while it is quoted.
                fetchQuote(
                    fromAmount = null,
                    fromCurrency = it,
                    receiveAmount.value,
                    receiveAmount.currency,
                    sendLoadingFlag
                )
            }
        }
    }

    /**
     * Exactly one of fromAmount or toAmount is expected to be non-null, and it names the side the
     * user typed. The loading LiveData passed in is the opposite side's, and it is reset to false
     * on both success and error.
     */
    private fun fetchQuote(
        fromAmount: BigDecimal?,
        fromCurrency: Currency,
        toAmount: BigDecimal?,
        toCurrency: Currency,
        loading: MutableLiveData<Boolean>,
    ) {
        // Every request runs under the "getQuote" tag, which cancelJob("getQuote") can target.
        launchTagged("getQuote", viewModelScope) {
            errorMessage.value = null
            // Submission is blocked from the moment a new amount is entered until a quote with two
            // positive amounts arrives.
            canSubmit.value = false
            loading.value = true

            // Waits 500 ms before calling the repository, so input changes within that window do
            // not reach it before the delay ends.
            delay(DEBOUNCE_MS)

            repository
                .getRateQuote(
                    fromCurrency = fromCurrency,
                    toCurrency = toCurrency,
                    fromAmount = fromAmount,
                    toAmount = toAmount,
                )
                .catchByViewModel(dispatchers, viewState) { throwable ->
                    loading.value = false
                    viewState.value = CONTENT
                    canSubmit.value = false
                    // A ServerApiException puts its body into errorMessage and returns true. Any
                    // other throwable returns false, and no message is set here.
                    return@catchByViewModel if (throwable is ServerApiException) {
                        errorMessage.value = throwable.body
                        true
                    } else {
                        false
                    }
                }
                .collect { quote ->
                    viewState.value = CONTENT
                    // The outer class is qualified because the lambda's own quote parameter
                    // shadows the property.
                    this@ExchangeViewModel.quote.value = quote
                    loading.value = false
                }
        }
    }

    /**
     * Resets both quote amounts to zero while keeping their currencies. A quote amount that was
     * never set stays null.
     */
    fun clearAmounts() {
        receiveQuoteAmount.value?.let { receiveQuoteAmount.value = Amount.zero(it.currency) }
        sendQuoteAmount.value?.let { sendQuoteAmount.value = Amount.zero(it.currency) }
    }

    /**
     * Returns early, changing nothing, if the receive side has no account, the send account is
     * unset, quoteSource is unset, or the accounts would otherwise be incomplete.
     */
    fun swapAccounts() {
        // Get the send account from the receive currency
        val sendAccountFromCurrency = receiveAccount.value?.account ?: return

        // The current send account becomes the new receive account
        val receiveAccountValue = sendAccount.value ?: return

        // Get the last edited amount
        val quote = quoteSource.value ?: return
        // The amount is captured before the accounts change, because sendAmount and receiveAmount
        // are combined from the accounts and may be recomputed after the swap.
        val currentAmount = when (quote) {
            SENDING -> this.sendAmount.value?.value
            RECEIVING -> this.receiveAmount.value?.value
        }

        // Set all amounts to 0
        sendQuoteAmount.value?.let { sendQuoteAmount.value = it.copy(value = BigDecimal.ZERO) }
        // Quote amounts are zeroed before the swap so that no old value is shown while the sides
        // change.
        receiveQuoteAmount.value?.let { receiveQuoteAmount.value = it.copy(value = BigDecimal.ZERO) }
        // Swap accounts
        receiveAccount.value = AccountCurrency(receiveAccountValue)
        // The old send account is wrapped as the new receive AccountCurrency, and the old receive
        // account becomes the send account.
        sendAccount.value = sendAccountFromCurrency

        // Set the quote amount according to the last edited field
        when (quote) {
            // Example: with SENDING and a send amount of 100, sendQuoteAmount becomes 100. copy
            // keeps the currency that sendQuoteAmount held before the swap.
            SENDING -> {
                if (currentAmount != null && sendQuoteAmount.value != null) {
                    sendQuoteAmount.value = sendQuoteAmount.value?.copy(
                        value = currentAmount
                    )
                }
            }

            RECEIVING -> {
                if (currentAmount != null && receiveQuoteAmount.value != null) {
                    receiveQuoteAmount.value = receiveQuoteAmount.value?.copy(
                        value = currentAmount
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Equals 500; the conversion from milliseconds to milliseconds leaves the value unchanged.
         */
        val DEBOUNCE_MS = TimeUnit.MILLISECONDS.toMillis(500)
    }

    /** Cancels the running job started under [tag] (e.g. "getQuote"). */
    fun cancelJob(tag: String) = cancelJobsByTag(tag)
}
