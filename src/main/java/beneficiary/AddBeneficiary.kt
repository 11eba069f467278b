/*
 * Request for adding a beneficiary, with its currency, country, account type, payment type and
 * keyed string details.
 */
package beneficiary

import banking.AccountType
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType
import java.util.Currency

data class AddBeneficiaryRequest(
    val currency: Currency,
    val country: Country,
    val legalType: AccountType,
    val details: Map<String, String>,
    val paymentType: PaymentType
)
