package payment2

import dg.b_2
import java.math.BigDecimal

/**
 * Data class equality uses BigDecimal.equals, so 1.0 and 1.00 differ.
 */
data class JPaymentSessionRequestDto(
        @b_2("currency")
        val currency: String,
        @b_2("amount")
        val amount: BigDecimal,
        @b_2("primaryAccountDetails")
        val primaryAccountDetails: JPrimaryAccountDetails
)
