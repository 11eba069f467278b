/*
 * Holds a fee amount, its currency and the payment type it applies to.
 */
package beneficiary

import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.type.payment.PaymentType

data class PaymentTypeFees(val currency: Currency,val fee:BigDecimal, val type: PaymentType)
