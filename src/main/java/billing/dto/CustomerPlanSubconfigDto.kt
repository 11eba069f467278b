package billing.dto

import app.dto.payment.AmountDto
import dg.b_2
import java.math.BigDecimal

/**
 * Limits come as a euro amount and a count, and either may be null.
 */
data class CustomerPlanSubconfigDto(
        @b_2("code") val code: String,
        @b_2("proRataFee") val proRataFee: AmountDto?,
        @b_2("monthlyFee") val monthlyFee: AmountDto?,
        @b_2("limitInEuro") val limitInEuro: BigDecimal?,
        @b_2("limitInCount") val limitInCount: Int?
)
