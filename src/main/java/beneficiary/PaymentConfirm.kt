/*
 * Groups a beneficiary, a payment quote and payment-type fees into one value.
 */
package beneficiary

import fx.PaymentQuote

data class PaymentConfirm(
    val beneficiary: Beneficiary,
    val quote: PaymentQuote,
    val paymentTypeFees: PaymentTypeFees,
)
