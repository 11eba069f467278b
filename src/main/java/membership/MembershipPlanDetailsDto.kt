package membership

import dg.b_2
import java.math.BigDecimal

/**
 * Plan details: planType and subConfigs may be absent, so both are nullable.
 */
data class MembershipPlanDetailsDto(
    @b_2("membershipPlanCode")
    val membershipPlanCode: String,

    @b_2("planType")
    val planType: String?,

    @b_2("fee")
    val fee: BigDecimal,

    @b_2("subConfigs")
    val subConfigs: List<SubConfigDto>?
)
