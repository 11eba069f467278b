package app.referral.model

import dg.b_2

/**
 * currencyCode is nullable, so callers must handle a missing currency.
 */
data class BenefitDto(
    @b_2("amount")
    val amount: Double,
    @b_2("currencyCode")
    val currencyCode: String?,
)
