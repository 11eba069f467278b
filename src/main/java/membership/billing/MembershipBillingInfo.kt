package membership.billing

import tech.prirelix.global.domain.entity.money.Amount

/**
 * Every field is nullable, so a missing fee, date or plan list must be handled.
 */
data class MembershipBillingInfo(
    val totalFee: Amount?,
    val nextBillingDate: Long?,
    val userPlans: List<CustomerPlan>?
) {
    /** The user's plans under the name the plan screens read; empty when there are none. */
    val memberships: List<CustomerPlan> get() = userPlans.orEmpty()
}
