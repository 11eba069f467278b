/*
 * Drives the CVV step of topping up with a saved debit card. The screen fills the LiveData fields
 * with card, amount and id, then calls topUpSavedCard. Its PaymentResult either ends in a status
 * dialog or emits a 3-D Secure event. The screen then reports the 3-D Secure outcome through
 * on3dVerificationResult, which records the funds with createPayment, or through
 * verifyTopUpStatus, which confirms the payment from the stored ThreeDSTopUp. Outcomes reach the
 * view as one-shot events, and handleError turns known exceptions into failed dialogs.
 */
package feature.topup.cvv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.screen.PaymentEvent
import app.di.component2.EventTracker
import app.di.component2.TopUpUseCase
import app.logging.Logger
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ActionObserver
import app.ui.observers.EventObserver
import app.ui.observers.StateObserver
import app.livedata.SingleLiveEvent
import state.ContentState
import app.ui.util.ThemeUtils
import com.talrono.judokit.android.model.JudoPaymentResult
import format.AmountFormatter
import judo.payment.CardScheme
import judo.payment.CardVerification
import judo.payment.MoveFunds
import judo.payment.PaymentResult
import judo.payment.SavedDebitCard
import judo.payment.ThreeDSTopUp
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException
import tech.prirelix.global.domain.exeption.api.judo.JudoException
import tech.prirelix.global.domain.exeption.business.topup.TopUpLessThanMinimumException
import tech.prirelix.global.domain.exeption.business.topup.TopUpMoreThanMaximumException
import util2.CurrencyConstants

/**
 * configProvider is passed to every execute call. navigationEvents receives an AddMoneyFundsIn
 * tracking event after each successful top-up.
 */
class CvvViewModel(
    val paymentRepository: TopUpUseCase,
    val configProvider: ErrorListener,
    private val amountFormatter: AmountFormatter,
    private val navigationEvents: EventTracker
) : BaseViewModel() {

    /**
     * on3dVerificationResult dereferences savedCard and topUpAmount with !!, so both must be set
     * before a successful 3-D Secure result arrives.
     */
    val savedCard = MutableLiveData<SavedDebitCard>()
    val subtitle = MutableLiveData<String>()
    val cvvCode = MutableLiveData<String>()
    val cardNumber = MutableLiveData<String>()
    val cardExpiry = MutableLiveData<String>()
    val titleRes = MutableLiveData<Int>()

    val cardIconRes = MutableLiveData<Int>()
    val paymentReference = MutableLiveData<String>()
    val topUpAmount = MutableLiveData<Amount>()
    val cardId = MutableLiveData<String>()
    val cardDetails = MutableLiveData<ContentState>()

    val processing = MutableLiveData<Boolean>()

    /**
     * statusDialog carries every success and failure outcome shown in this class.
     * threeDSVerificationEvent carries what the screen needs to start 3-D Secure.
     */
    val statusDialog = SingleLiveEvent<StatusDialogResult>()
    val paymentResult = SingleLiveEvent<CardVerification>()
    val threeDSVerificationEvent = SingleLiveEvent<ThreeDSVerification>()

    companion object {
        // The Other scheme's title, used as the initial titleRes.
        private val DEFAULT_ICON_RES = CardScheme.Other.titleRes
    }

    init {
        // Starts in the not-processing state with the generic card icon.
        processing.value = false
        cardIconRes.value = R.drawable.ic_card_other
        titleRes.value = DEFAULT_ICON_RES
        paymentReference.observeForever { }
        // The typed CVV (cardNumber) clears its error (cardExpiry); pay is enabled while there is no error.
        cardNumber.observeForever(EventObserver(this, 7))
        cardExpiry.observeForever(ActionObserver(this, 9))
        // Every card id the screen sets loads that saved card.
        cardId.observeForever(StateObserver(this, 8))
    }

    /**
     * Returns true after posting a failed dialog for the four exception types below. For any other
     * throwable it returns false and posts nothing.
     */
    private fun handleError(throwable: Throwable): Boolean =
        when (throwable) {
            is JudoException -> {
                statusDialog.value = StatusDialogResult.Failed(null)
                true
            }
            is TopUpLessThanMinimumException -> {
                // The minimum carried by the exception is formatted in euros inside the
                // below-minimum message. The true flag passed to Failed is set here, for the
                // maximum and for the general error, but not for Judo errors.
                val errorMessage = getFormattedString(
                        R.string.topup_label_errorAmountBelowTheMinimumFormat,
                        amountFormatter.formatCurrency(throwable.amount, CurrencyConstants.EURO))
                statusDialog.value = StatusDialogResult.Failed(errorMessage, true)
                true
            }
            is TopUpMoreThanMaximumException -> {
                val errorMessage = getFormattedString(
                        R.string.topup_label_errorAmountAboveTheMaximumFormat,
                        amountFormatter.formatCurrency(throwable.amount, CurrencyConstants.EURO))
                statusDialog.value = StatusDialogResult.Failed(errorMessage, true)
                true
            }
            is WeldazaOperationException -> {
                // Only this branch logs the exception before it shows the general top-up error
                // text.
                Logger.e(throwable, throwable.message)
                statusDialog.value = StatusDialogResult.Failed(getStringRes(R.string.topUp_error_topUpGeneralErrorDescription), true)
                true
            }
            else -> false
        }

    /**
     * A Success result posts a success dialog with the formatted amount and tracks the funds-in
     * event. A ThreeDS result only emits the verification event, leaving completion to a later
     * callback.
     */
    private fun handleStatus(paymentResult: PaymentResult) {
        when (paymentResult) {
            is PaymentResult.Success -> {
                val statusInfo =
                    getFormattedString(
                        R.string.topUp_label_statusInfo,
                        amountFormatter.formatAmount(paymentResult.amount)
                    )
                statusDialog.value = StatusDialogResult.Success(statusInfo)
                navigationEvents.trackEvent(PaymentEvent.AddMoneyFundsIn(amount = paymentResult.amount))
            }
            is PaymentResult.ThreeDS -> {
                // acs is passed through whole, and its paymentId is kept in ThreeDSTopUp, which
                // verifyTopUpStatus later reads back for confirmPayment.
                val acs = paymentResult.threeDSecureVerification
                threeDSVerificationEvent.value = ThreeDSVerification(
                    acs,
                    null,
                    ThreeDSTopUp(acs.paymentId, paymentResult.paymentMethod, paymentResult.amount)
                )
            }
        }
    }

    /**
     * cardToken supplies only the payment reference, which is stored in MoveFunds.
     */
    fun on3dVerificationResult(judoPaymentResult: JudoPaymentResult, cardToken: CardVerification) {
        when (judoPaymentResult) {
            is JudoPaymentResult.Success -> {
                // Only the exact result string "Success" counts. Any other string shows the
                // result's message as a failure.
                if ("Success" == judoPaymentResult.result.result) {
                    // Copies topUpAmount into a new Amount and throws NullPointerException if
                    // topUpAmount was never set.
                    val amount = Amount(topUpAmount.value!!.value, topUpAmount.value!!.currency)
                    // A missing receiptId becomes an empty string, while cardId is passed as it
                    // stands and may be null.
                    val moveFunds = MoveFunds(
                        cardId = cardId.value,
                        recipeId = judoPaymentResult.result.receiptId.orEmpty(),
                        paymentReference = cardToken.paymentReference,
                        type = 1
                    )
                    // This execute has no onError, so handleError is not consulted when
                    // createPayment fails. The success dialog and tracking event run only after
                    // createPayment returns, and the themed string needs themeLiveData to be set.
                    viewModelScope.execute(configProvider, block = {
                        paymentRepository.createPayment(cardId.value.orEmpty(), amount, savedCard.value!!, moveFunds)
                        statusDialog.value = StatusDialogResult.Success(
                            ThemeUtils.getFormattedThemeString(
                                themeLiveData.value!!,
                                R.string.topUp_label_statusInfo,
                                amountFormatter.formatAmount(amount)
                            )
                        )
                        navigationEvents.trackEvent(PaymentEvent.AddMoneyFundsIn(amount = amount))
                    })
                } else {
                    statusDialog.value = StatusDialogResult.Failed(judoPaymentResult.result.message)
                }
            }
            is JudoPaymentResult.Error -> {
                // An error and a user cancellation both end as a failed dialog with the error's
                // message.
                statusDialog.value = StatusDialogResult.Failed(judoPaymentResult.error.message)
            }
            is JudoPaymentResult.UserCancelled -> {
                statusDialog.value = StatusDialogResult.Failed(judoPaymentResult.error.message)
            }
        }
    }

    /**
     * Sends the saved card, its id, the token string and the amount to processPayment and hands
     * the resulting PaymentResult to handleStatus. Exceptions of the types handleError knows
     * become failed dialogs.
     */
    fun topUpSavedCard(savedCardToken: SavedDebitCard, cardToken: String, amount: Amount) =
        viewModelScope.execute(configProvider, onError = ::handleError, block = {
            paymentRepository.processPayment(
                payment = savedCardToken.id,
                amount = cardToken,
                method = amount,
                currency = savedCardToken
            ).let {
                handleStatus(it)
            }
        })

    /**
     * A missing threeDSTopUp is raised as WeldazaOperationException, so handleError shows the
     * general top-up error rather than crashing.
     */
    fun verifyTopUpStatus(threeDSVerification: ThreeDSVerification) =
        viewModelScope.execute(configProvider, onError = ::handleError, block = {
            val threeDSTopUp = threeDSVerification.threeDSTopUp
                ?: throw WeldazaOperationException("threeDSTopUp must not be null in this flow")
            paymentRepository.confirmPayment(
                paymentId = threeDSTopUp.paymentId,
                card = threeDSTopUp.amount,
                bundle = threeDSTopUp.paymentMethod,
                additionalData = threeDSVerification.acs
            ).let {
                // The confirmed result goes through handleStatus again, so a further ThreeDS
                // result emits another verification event.
                handleStatus(it)
            }
        })
}
