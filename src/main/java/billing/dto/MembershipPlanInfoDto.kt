package billing.dto

import app.dto.payment.AmountDto
import dg.b_2

/**
 * nextBillingDate stays a raw String, and every field may be null.
 */
data class MembershipPlanInfoDto(
        @b_2("totalFee") val totalFee: AmountDto?,
        @b_2("nextBillingDate") val nextBillingDate: String?,
        @b_2("customerPlans") val customerPlans: List<CustomerPlanDto>?
)
