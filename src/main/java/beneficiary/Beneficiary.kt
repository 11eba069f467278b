/*
 * Domain model of a saved beneficiary. Payment details are kept as key-value strings in data,
 * alongside currency, country and an integer paymentArea.
 */
package beneficiary

import banking.AccountType
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType
import java.util.Currency

data class Beneficiary(
    val id: String,
    val userName: String,
    val paymentReason: String?,
    val currency: Currency,
    val country: Country,
    val paymentType: PaymentType,
    val legalType: AccountType,
    val data: Map<String, String>,
    val paymentArea: Int,
)
