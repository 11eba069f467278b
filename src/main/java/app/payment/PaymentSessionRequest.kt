/*
 * Data-class equality uses BigDecimal.equals, so the amounts 1.0 and 1.00 differ.
 */
package app.payment

import java.math.BigDecimal
import java.util.Currency
import user.Customer

data class PaymentSessionRequest(
    val accountNumber: String,
    val currency: Currency,
    val amount: BigDecimal,
    val user: Customer
)
