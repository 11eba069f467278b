/*
 * Runs a top-up amount screen. It loads the account, balance and chosen payment method, turns them
 * into LiveData that the screen can show, and sends a pay tap to the flow for that method. In
 * init, distinct combiners turn the payment method, Google Pay readiness and theme into display
 * fields, and turn checkout enablement and the amount into isContinueEnabled. getData then
 * collects a combined flow that fills accountInfo, paymentMethod and amount. Outcomes come back
 * through handleTransactionStatus, handleJudoResult and callMoveFunds, each of which posts a
 * one-shot status dialog event, while handleError turns the known exception types into failure
 * dialogs.
 */
package topup.amount

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.screen.PaymentEvent
import app.camera.photo.FeatureEventObserver
import app.di.component2.BankTransactionRepository
import app.di.component2.EventTracker
import app.di.component2.ExchangeRateService
import app.di.component2.TopUpUseCase
import app.icons.getCardIcon
import app.livedata.SingleLiveEvent
import app.livedata.combine2Distinct
import app.livedata.combine3Distinct
import app.logging.Logger
import app.observers.ChangeDispatcher
import app.payment.PaymentSession
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.ThemeUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.talrono.judokit.android.model.JudoPaymentResult
import format.AmountFormatter
import java.math.BigDecimal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import models.Account
import payment.TopUpMethod
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException
import tech.prirelix.global.domain.exeption.api.judo.JudoException
import tech.prirelix.global.domain.exeption.business.topup.TopUpLessThanMinimumException
import tech.prirelix.global.domain.exeption.business.topup.TopUpMoreThanMaximumException
import util2.CurrencyConstants
import util2.TripleConstructor
import util2.takeLastFour
import judo.payment.BankAccount
import judo.payment.CardScheme
import judo.payment.CardVerification
import judo.payment.DebitCard
import judo.payment.DefaultPaymentMethod
import judo.payment.MoveFunds
import judo.payment.PaymentResult
import judo.payment.SavedDebitCard
import judo.payment.ThreeDSTopUp

/**
 * accountUseCase supplies the exchange-rate flow, paymentRepository supplies the balance and
 * method flows and createPayment, dispatcher is the error handler passed to every execute call,
 * and navigator3 receives funds-in tracking events.
 */
class AmountViewModel(
    private val accountUseCase: ExchangeRateService,
    val paymentRepository: TopUpUseCase,
    val paymentUseCase: BankTransactionRepository,
    val dispatcher: ErrorListener,
    private val amountFormatter: AmountFormatter,
    private val navigator3: EventTracker
) : BaseViewModel() {

    companion object {
        /**
         * Initial value written to topUpLimit in init; nothing in this class writes topUpLimit
         * afterwards.
         */
        private val DEFAULT_AMOUNT = BigDecimal("10000")
    }

    val pageState = MutableLiveData<PaymentSession>()
    val loadingState = MutableLiveData<ContentState>()
    val isContinueEnabled = MutableLiveData<Boolean>()
    val googlePayAvailability = MutableLiveData<Task<Boolean>>()
    val googlePayReady = MutableLiveData<Boolean>()

    val amount = MutableLiveData<BigDecimal>()
    val accountInfo = MutableLiveData<Account>()
    val topUpLimit = MutableLiveData<BigDecimal>()

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val paymentMethod = MutableLiveData<PaymentMethod>()
    val isCheckoutEnabled = MutableLiveData<Boolean>()
    val paymentType = MutableLiveData<TopUpMethod>()
    val paymentLabel = MutableLiveData<String>()
    val paymentDetails = MutableLiveData<String>()
    val paymentIconRes = MutableLiveData<Int>()
    val bankLogoUri = MutableLiveData<Uri>()

    /**
     * One-shot events for the screen, kept apart from the MutableLiveData state above, which keeps
     * its latest value for each new observer.
     */
    val savedState = SingleLiveEvent<Parcelable>()
    val statusDialog = SingleLiveEvent<AmountEvent>()
    val transactionEvent = SingleLiveEvent<BankTransactionItem>()
    val toastMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val navigateBack = SingleLiveEvent<Unit>()

    val moveFundsEvent: SingleLiveEvent<Triple<CardVerification, Amount, DebitCard>> = SingleLiveEvent()
    val threeDsEvent: SingleLiveEvent<ThreeDSVerification> = SingleLiveEvent()
    val closeEvent = SingleLiveEvent<Unit>()
    /**
     * Converts a whole number with BigDecimal.valueOf, so 25 becomes 25 with scale 0. It replaces
     * any amount taken from the balance.
     */
    fun setAmount(i : Int){
        amount.value = BigDecimal.valueOf(i.toLong())
    }
    /**
     * Each Task posted to googlePayAvailability starts a coroutine in viewModelScope that waits
     * for that Task and then writes googlePayReady.
     */
    private val observer: Observer<Task<Boolean>> = Observer { isAvailable ->
        viewModelScope.launch {
            awaitTaskResult(isAvailable)
        }
    }

    /**
     * Each account update resets amount to that account's balance value, so a typed amount is
     * replaced whenever accountInfo changes, including on every emission collected in
     * getAccountData.
     */
    private val accountObserver: Observer<Account> = Observer { it ->
        amount.value = it.balance.value
    }
    init {
        topUpLimit.value = DEFAULT_AMOUNT
        accountInfo.observeForever(accountObserver)
        accountInfo.observeForever(FeatureEventObserver(this, 16))

        // Recomputes the display fields when the method, Google Pay readiness or theme changes.
        // Google Pay is shown only for the default method with readiness exactly true. While
        // readiness is null or false, that method disables checkout instead, as does any method
        // type not listed.
        combine3Distinct(paymentMethod, googlePayReady, themeLiveData) { method, gpReady, theme ->
            when (method) {
                is DebitCard -> {
                    paymentType.value = TopUpMethod.CARD
                    paymentLabel.value = ""
                    paymentDetails.value = "*" + method.number.takeLastFour()
                    // The icon for a new card comes from detecting its scheme from the full
                    // number, while a saved card uses its stored provider type.
                    paymentIconRes.value = CardScheme.detect(method.number).getCardIcon()
                }
                is SavedDebitCard -> {
                    paymentType.value = TopUpMethod.CARD
                    paymentLabel.value = method.bankName
                    paymentDetails.value = "*" + method.last4.takeLastFour()
                    paymentIconRes.value = method.cardProviderType.getCardIcon()
                }
                is DefaultPaymentMethod -> {
                    if (gpReady == true) {
                        paymentType.value = TopUpMethod.GOOGLE_PAY
                        paymentLabel.value = ""
                        // The label is read from the current theme's resources, so a null theme
                        // leaves paymentDetails null.
                        paymentDetails.value = theme?.resources?.getString(R.string.google_pay)
                        paymentIconRes.value = R.drawable.top_up_ic_google_pay_circular
                    } else {
                        isCheckoutEnabled.value = false
                    }
                }
                is BankAccount -> {
                    paymentType.value = TopUpMethod.BANK_ACCOUNT
                    paymentLabel.value = ""
                    paymentDetails.value = method.provider.displayName.orEmpty()
                    // The URI is parsed only when the provider has a logo; otherwise null is
                    // written.
                    bankLogoUri.value = method.provider.logoUri?.let { Uri.parse(it) }
                }
                else -> isCheckoutEnabled.value = false
            }
        }

        // Continue needs checkout enabled and a positive amount. With checkout true, an amount of
        // 0 gives false and an amount of 10 gives true. A null checkout flag counts as off, but
        // the payment fields are cleared only when the flag is exactly false.
        combine2Distinct(isCheckoutEnabled, amount) { enabled, amt ->
            isContinueEnabled.value = enabled == true && amt != null && amt > BigDecimal.ZERO
            if (enabled == false) {
                paymentType.value = TopUpMethod.NONE
                paymentLabel.value = ""
                paymentDetails.value = ""
            }
        }

        paymentType.observeForever(ChangeDispatcher(this, 15))
        getData()

        // Until a Task is posted here, googlePayReady stays null, so the default method keeps
        // checkout disabled.
        googlePayAvailability.observeForever(observer)
    }

    private suspend fun awaitTaskResult(isAvailable: Task<Boolean>) {
        // Suspends until the Task completes and resumes from its completion listener. getResult
        // rethrows an ApiException failure, which is logged and mapped to false, and a null result
        // also maps to false.
        googlePayReady.value = suspendCoroutine { cont ->
                isAvailable.addOnCompleteListener { completedTask ->
                    try {
                        val result = completedTask.getResult(ApiException::class.java)
                        cont.resume(result == true)
                    } catch (e: ApiException) {
                        Logger.d(e)
                        cont.resume(false)
                    }
                }
            }
    }

    /**
     * Returns true once the error has become a failure dialog, and false for any other type.
     * Minimum and maximum errors format e.amount in euros and close the flow when dismissed. Judo
     * errors show no description, and operation errors are logged and show the general message.
     */
    fun handleError(e: Throwable): Boolean {
        when (e) {
            is JudoException -> {
                val failed = StatusDialogResult.Failed(description = null)
                statusDialog.value = AmountEvent.TopUpStatus(result = failed)
                return true
            }

            is TopUpLessThanMinimumException -> {
                val message = getFormattedString(
                    R.string.topup_label_errorAmountBelowTheMinimumFormat,
                    amountFormatter.formatCurrency(e.amount, CurrencyConstants.EURO),
                )

                val failed = StatusDialogResult.Failed(
                    description = message,
                    exitFlowWhenDismiss = true,
                )

                statusDialog.value = AmountEvent.TopUpStatus(result = failed)
                return true
            }

            is TopUpMoreThanMaximumException -> {
                val message = getFormattedString(
                    R.string.topup_label_errorAmountAboveTheMaximumFormat,
                    amountFormatter.formatCurrency(e.amount, CurrencyConstants.EURO),
                )

                val failed = StatusDialogResult.Failed(
                    description = message,
                    exitFlowWhenDismiss = true,
                )

                statusDialog.value = AmountEvent.TopUpStatus(result = failed)
                return true
            }

            is WeldazaOperationException -> {
                Logger.e(
                    e,
                    e.message,
                )
                val message = getStringRes(R.string.topUp_error_topUpGeneralErrorDescription)

                val failed = StatusDialogResult.Failed(
                    description = message,
                )

                statusDialog.value = AmountEvent.TopUpStatus(result = failed)
                return true
            }
        }
        return false
    }

    /**
     * Success shows the rounded amount and then tracks a funds-in event. ThreeDS shows no dialog:
     * it packs the payment id, method and amount into a ThreeDSVerification for the screen, with
     * no card to save. Other result types do nothing.
     */
    fun handleTransactionStatus(status: PaymentResult) {

        when (status) {
            is PaymentResult.Success -> {
                val amount = getFormattedString(
                    R.string.topUp_label_statusInfo,
                    amountFormatter.formatAmountRounded(status.amount)
                )
                val done = StatusDialogResult.Success(amount)
                statusDialog.value = AmountEvent.TopUpStatus(done)
                navigator3.trackEvent(PaymentEvent.AddMoneyFundsIn(status.amount))
            }
            is PaymentResult.ThreeDS -> {
                val verification = status.threeDSecureVerification
                val three = ThreeDSTopUp(
                    paymentId = verification.paymentId,
                    paymentMethod = status.paymentMethod,
                    amount = status.amount,
                )
                threeDsEvent.value = ThreeDSVerification(
                    acs = verification,
                    threeDSSaveCard = null,
                    threeDSTopUp = three,
                )
            }
        }
    }

    /**
     * The success dialog and the funds-in event are emitted only after createPayment returns
     * without throwing. A missing account number goes as an empty one; the method must be set.
     */
    fun callMoveFunds(moveFunds: MoveFunds, topUpAmount: Amount) {
        execute(
            scope = viewModelScope,
            errorHandler = dispatcher,
        ) {
            paymentRepository.createPayment(
                accountInfo.value?.accountNumber.orEmpty(),
                topUpAmount,
                paymentMethod.value!!,
                moveFunds,
            )

            // The dialog text uses the current theme value, which is set once the screen is shown.
            val checkBalance = StatusDialogResult.Success(
                ThemeUtils.getFormattedThemeString(
                    themeLiveData.value!!,
                    R.string.topUp_label_statusInfo,
                    amountFormatter.formatAmountRounded(topUpAmount)
                )
            )
            statusDialog.value = AmountEvent.TopUpStatus(checkBalance)
            navigator3.trackEvent(PaymentEvent.AddMoneyFundsIn(topUpAmount))

        }
    }

        private fun getData() {
            // Called once from init, so loading starts when the model is created, under the name
            // getAccount in viewModelScope.
            launchNamed("getAccount", viewModelScope, ::getAccountData)
        }
        private suspend fun getAccountData() {
            // Loading is shown before the first combined value arrives, and loadingState is also
            // passed to catchByViewModel along with dispatcher.
            loadingState.value = ContentState.LOADING

            // combine emits only after all three flows have emitted once, then again on each later
            // change from any of them. A new balance therefore re-sends the account and method as
            // well.
            val flow = combine(
                accountUseCase.getDefaultExchangeRate(),
                paymentRepository.getBalance(),
                paymentRepository.getPaymentMethod(),
                TripleConstructor,
            ).catchByViewModel(
                dispatcher,
                loadingState
            )
            flow.collect {
                loadingState.value = ContentState.CONTENT
                // accountInfo is set before amount, so its observer first sets amount from the
                // account balance, and a non-null balance from the flow then replaces it. A null
                // balance leaves the account's value in place.
                accountInfo.value = it.first as Account
                paymentMethod.value = it.third as PaymentMethod?
                val balance = it.second as BigDecimal?
                if (balance != null) {
                    amount.value = balance
                }

            }
        }
        /**
         * Needs accountInfo and amount loaded, since both are read with !!. The top-up Amount is
         * built with account.balance.copy, so properties other than the entered value come from
         * the balance. Bank accounts skip runOrNotify and handleError but show progress. A null or
         * unlisted method does nothing.
         */
        fun onPayClicked() {
            val account = accountInfo.value!!
            val topUpAmount: Amount = account.balance.copy(amount.value!!)
            val method = paymentMethod.value
            when (method) {
                is SavedDebitCard -> {
                    runOrNotify(authorized = false) {
                        // toPlainString avoids exponent notation, so an amount of 1E+3 is sent as
                        // "1000".
                        statusDialog.value = AmountEvent.CardDetails(
                            accountId = accountInfo.value!!.accountNumber.orEmpty(),
                            cardId = method.id,
                            amount = amount.value!!.toPlainString(),
                            currency = accountInfo.value!!.balance.currency.currencyCode
                        )
                    }
                }
                is DebitCard -> {
                    runOrNotify(authorized = false) {
                        execute(
                            scope = viewModelScope,
                            errorHandler = dispatcher,
                            errorCatcher = ::handleError,

                            block = {
                                topUpDebitCardContinuation(
                                    method,
                                    topUpAmount,
                                )
                            }
                        )
                    }
                }
                is DefaultPaymentMethod -> {
                    runOrNotify(authorized = true) {
                        execute(
                            scope = viewModelScope,
                            errorHandler = dispatcher,
                            errorCatcher = ::handleError,
                        ) {
                            payWithGooglePayContinuation(account, topUpAmount)
                        }
                    }
                }
                is BankAccount -> {
                    execute(
                        scope = viewModelScope,
                        errorHandler = dispatcher,
                        showProgress = true,
                    ) {
                        payWithBankAccount(topUpAmount, method)
                    }
                }
                else -> return
            }
        }

        /**
         * Only a Success whose inner result string equals "Success" moves funds, passing the card
         * id, the receipt id (empty if missing), the verification's payment reference and type 1.
         * A Success with any other result shows its message as a failure, Error and UserCancelled
         * show their error message, and other result types show nothing.
         */
        fun handleJudoResult(
            result: JudoPaymentResult, verification: CardVerification, amount: Amount, card: DebitCard
        ) {
            if (result is JudoPaymentResult.Success) {
                if (result.result.result == "Success") {
                    callMoveFunds(
                        MoveFunds(
                            cardId = card.id,
                            recipeId = result.result.receiptId.orEmpty(),
                            paymentReference = verification.paymentReference,
                            type = 1
                        ),
                        amount
                    )
                    return
                }
            }
                if (result is JudoPaymentResult.Success) {
                    val done = StatusDialogResult.Failed(
                        result.result.message,
                    )
                    statusDialog.value = AmountEvent.TopUpStatus(result = done)
                } else if (result is JudoPaymentResult.Error) {
                    val done = StatusDialogResult.Failed(
                        result.error.message,
                    )
                    statusDialog.value = AmountEvent.TopUpStatus(result = done)
                } else if (result is JudoPaymentResult.UserCancelled) {
                    val done = StatusDialogResult.Failed(
                        result.error.message,
                    )
                    statusDialog.value = AmountEvent.TopUpStatus(result = done)
                }
            }

    // Runs the action when authorized, otherwise asks the screen to close.
    fun runOrNotify(
        authorized: Boolean,
        action: () -> Unit,
    ) {
        // Passing authorized as false always posts closeEvent and never calls action.
        when (authorized) {
            true -> action()
            else -> closeEvent.value = Unit
        }
    }

    /** A new amount replaces the entered one; null clears it. */
    fun onAmountChanged(newAmount: Amount?) {
        amount.value = newAmount?.value
    }
}
