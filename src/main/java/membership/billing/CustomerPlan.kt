/*
 * One customer plan: a required plan type with an optional fee, card, subconfiguration list and
 * status, any of which may be null.
 */
package membership.billing

import status.StatusType
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.type.plan.MembershipPlanType

data class CustomerPlan(
    val planType: MembershipPlanType,
    val planFee: Amount?,
    val card: AvailableCard?,
    val subconfigs: List<MembershipSubConfig>?,
    val status: StatusType?,
)
