/*
 * Membership plan data comes through Flows of FeesAndLimits plans, billing status, benefits,
 * prices, orders and details, while suspend calls subscribe, renew, upgrade, cancel and place
 * orders, mostly keyed by MembershipPlanType.
 */
package app.api

import app.membership.MembershipPlanDetails
import app.membership.CardCost
import app.membership.GroupSubconfigs
import app.membership.MembershipPlan
import kotlinx.coroutines.flow.Flow
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType

interface MembershipRepository {

    fun observeMembershipPlan(planId: String): Flow<FeesAndLimits?>

    fun observeMembershipStatus(): Flow<MembershipBillingInfo?>

    suspend fun cancelMembership()

    /**
     * Needs a subconfig code along with the type, unlike renewMembership and upgradeMembership,
     * which take the type alone.
     */
    suspend fun subscribeToPlan(type: MembershipPlanType, subconfigCode: String)

    fun observeAvailablePlans(): Flow<List<FeesAndLimits>>

    suspend fun renewMembership(type: MembershipPlanType)

    suspend fun upgradeMembership(planType: MembershipPlanType)

    fun observePlanBenefits(planType: MembershipPlanType): Flow<List<CardCost>>

    /**
     * Takes a MembershipPlanType plus a group code, and the Flow may emit null.
     */
    fun observePlanPrice(type: MembershipPlanType, groupCode: String): Flow<GroupSubconfigs?>

    fun observePlanOrders(): Flow<List<MembershipPlan>>

    /**
     * Emits a non-null Boolean, unlike the nullable status Flows above.
     */
    fun observeMembershipActive(): Flow<Boolean>

    suspend fun placeMembershipOrder(order: MembershipPlanOrder)

    fun observePlanDetails(planType: MembershipPlanType): Flow<MembershipPlanDetails?>
}
