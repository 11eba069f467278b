/*
 * Sealed hierarchy of payment analytics events extending AnalyticsEvent, so a when over
 * PaymentEvent must cover every case. Payload-free states such as Loading or Empty are singletons.
 * Transfers, exchanges and beneficiary choices are data classes that carry amounts or a recipient
 * country and compare by value.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent
import tech.prirelix.global.domain.type.payment.BeneficiaryArea
import tech.prirelix.global.domain.entity.money.Amount

sealed class PaymentEvent : AnalyticsEvent() {

    object Loading : PaymentEvent()

    object Empty : PaymentEvent()

    object Retry : PaymentEvent()

    object Idle : PaymentEvent()

    object Dismissed : PaymentEvent()

    data class AddMoneyFundsIn(
        val amount: Amount
    ) : PaymentEvent()

    data class InAppTransferMade(
        val amount: Amount
    ) : PaymentEvent()

    /**
     * Area is nullable, so a bank transfer can be reported without one.
     */
    data class BankTransferMade(
        val amount: Amount,
        val beneficiaryArea: BeneficiaryArea?,
        val recipientCountry: String
    ) : PaymentEvent()

    data class ExchangeMade(
        val amountFrom: Amount,
        val amountTo: Amount
    ) : PaymentEvent()

    data class PayExistingBeneficiary(
        val recipientCountry: String
    ) : PaymentEvent()

    data class PayNewBeneficiary(
        val recipientCountry: String
    ) : PaymentEvent()
}
