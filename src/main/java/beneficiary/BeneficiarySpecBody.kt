package beneficiary

import banking.AccountType
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.type.payment.PaymentType
import java.util.Currency

/**
 * Carries both source and target currencies, unlike AddBeneficiaryRequest's single currency.
 */
data class BeneficiarySpecBody(
    val legalType: AccountType,
    val sourceCurrency: Currency,
    val country: Country,
    val targetCurrency: Currency,
    val paymentType: PaymentType
)
