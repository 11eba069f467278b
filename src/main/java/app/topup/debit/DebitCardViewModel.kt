/*
 * Holds the debit card form state and turns add-card outcomes into one-shot events for the screen.
 * init gives the max lengths their values and wires observers and a combine3Distinct callback over
 * the raw number, expiry and CVV values. handlePaymentResult routes a finished add-card call
 * either to the saved-card event or to a 3-D Secure verification event. handleError turns a
 * WeldazaOperationException into a failed status dialog and tells the caller whether it dealt with
 * the error. The token field is read by GoNextSuspendLambda when the add-card request is sent.
 */
package app.topup.debit

import androidx.lifecycle.MutableLiveData
import app.di.component2.TopUpUseCase
import app.livedata.combine3Distinct
import app.logging.Logger
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import judo.payment.AddCardResult
import judo.payment.CardScheme
import judo.payment.DebitCard
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import judo.payment.ThreeDSSaveCard
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException
import validation.CardValidator

class DebitCardViewModel(
    val debitCardRepository: TopUpUseCase,
    val errorListener: ErrorListener,
    val analytics: CardValidator
) :
    BaseViewModel() {

    companion object {
        /**
         * Taken from the catch-all CardScheme.Other, not from a scheme detected from the number.
         */
        val MAX_CVV_LENGTH = CardScheme.Other.cvcLength
        /**
         * Worked through for a length of 16: 16 / 4 = 4, less 1 because 16 % 4 == 0, giving 16 + 3
         * = 19; for 19 it is 19 / 4 = 4 with nothing taken off, giving 23.
         */
        val CARD_NUMBER_FORMATTED_LENGTH =
            CardScheme.Other.numberLength + (CardScheme.Other.numberLength / 4).let { if (CardScheme.Other.numberLength % 4 == 0) it - 1 else it }  // digits plus one separator between each group of four
    }

    /**
     * Starts as true before any field value arrives; after that the combined callback in init sets
     * it.
     */
    val isEnabled = MutableLiveData<Boolean>(true)

    /**
     * These SingleLiveEvent fields carry one-shot outcomes to the screen: a saved card, a 3-D
     * Secure step, a failed dialog and a field to focus.
     */
    val debitCardResult: SingleLiveEvent<DebitCard> = SingleLiveEvent()
    val threeDSVerificationResult: SingleLiveEvent<ThreeDSVerification> = SingleLiveEvent()
    val statusDialogResult: SingleLiveEvent<StatusDialogResult.Failed> = SingleLiveEvent()
    val focusFieldResult: SingleLiveEvent<DebitCardField> = SingleLiveEvent()

    /**
     * Each field has a formatted value, a raw value and a max input length; the raw values are the
     * ones fed to the combined callback in init.
     */
    val formattedCardNumber: MutableLiveData<String> = MutableLiveData()
    val cardNumber: MutableLiveData<String> = MutableLiveData()
    val cardNumberMaxLength = MutableLiveData<Int>()

    val formattedExpiry: MutableLiveData<String> = MutableLiveData()
    val cardExpiry: MutableLiveData<String> = MutableLiveData()
    val expiryMaxLength = MutableLiveData<Int>()

    val formattedCvv: MutableLiveData<String> = MutableLiveData()
    val cardCvv: MutableLiveData<String> = MutableLiveData()
    val cvvMaxLength = MutableLiveData<Int>()

    /**
     * GoNextSuspendLambda reads this field and sends a null token as an empty string.
     */
    var token: String? = null
    var expiryMonth: Int? = null
    var expiryYear: Int? = null

    /**
     * The max lengths are given values first, so any observer attached later receives a value
     * straight away.
     */
    init {
        cardNumberMaxLength.value = CARD_NUMBER_FORMATTED_LENGTH
        expiryMaxLength.value = 5
        cvvMaxLength.value = MAX_CVV_LENGTH

        formattedCardNumber.observeForever {
            analytics.logCardNumber2(it)
        }

        formattedExpiry.observeForever {
            analytics.logDate2(it)
        }

        formattedCvv.observeForever {
            analytics.logCvv2(it)
        }

        cvvMaxLength.observeForever {
            analytics.logCvv2(formattedCvv.value)
        }

        cardNumber.combine3Distinct(cardExpiry, cardCvv) { cardNumber, cardExpiry, cardCVV ->
            isEnabled.value = cardNumber == null && cardExpiry == null && cardCVV == null
        }
    }

    /**
     * Maps an add-card result to a screen event. In either event the card number comes from the
     * number argument, while the card ID, expiry and payment ID come from the result. Any other
     * kind of result emits nothing.
     */
    fun handlePaymentResult(result: AddCardResult, number: String, cardholderName: String?) {
        when (result) {
            is AddCardResult.Success -> {
                // DebitCard combines the ID and expiry returned by the call with the caller's
                // number and the cardholder name, which may be null.
                debitCardResult.setValue(
                    DebitCard(
                        result.cardId,
                        number,
                        result.expiryMonth,
                        result.expiryYear,
                        cardholderName
                    )
                )
            }
            is AddCardResult.ThreeDSecure -> {
                // ThreeDSSaveCard is built from the verification's payment ID, the card ID and the
                // number. A null cardholder name becomes an empty string here, and the third
                // argument is left null.
                val threeDSVerification = ThreeDSVerification(
                    result.threeDSecureVerification,
                    ThreeDSSaveCard(result.threeDSecureVerification.paymentId, result.cardId, number, cardholderName.orEmpty()),
                    null
                )
                threeDSVerificationResult.setValue(threeDSVerification)
            }
        }
    }

    /**
     * Returns true when it has dealt with the error itself and false to leave it to the caller.
     * Only WeldazaOperationException is handled: it is logged and a failed status dialog with the
     * add-card error text is emitted.
     */
    fun handleError(exc: Throwable): Boolean {
        return when (exc) {
            is WeldazaOperationException -> {
                Logger.error(exc, exc.message)
                statusDialogResult.setValue(
                    StatusDialogResult.Failed(
                        getStringRes(tech.prirelix.global.R.string.topUp_error_addCardFailed)
                    )
                )
                true
            }

            else -> false
        }
    }
}
