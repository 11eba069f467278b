package billing.dto

import app.dto.payment.AmountDto
import card.dto.AvailableCardDto
import dg.b_2

/**
 * Only planCode is required; subconfigs, fee, card and status may be null.
 */
data class CustomerPlanDto(
        @b_2("planCode") val planCode: String,
        @b_2("subconfigs") val subconfigs: List<CustomerPlanSubconfigDto>?,
        @b_2("planFee") val planFee: AmountDto?,
        @b_2("card") val card: AvailableCardDto?,
        @b_2("status") val status: String?
)
