/*
 * Declares membership billing, plans and fees as Flows plus suspend commands, and adds default
 * methods that only forward to other members, so an implementation changes them only by overriding
 * them or the members they call.
 */
package app.di.component2

import user.VerificationStatus
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.membership.GroupSubconfigs
import app.membership.MembershipPlan
import app.membership.MembershipPlanDetails
import app.model2.OrderNavigationData
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType

interface MembershipRepository {
    fun getBillingInfo(id: String): Flow<MembershipBillingInfo>
    fun getFeesAndLimits(): Flow<FeesAndLimits>
    suspend fun refreshMemberships()
    suspend fun orderMembership(type: MembershipPlanType, id: String)
    fun getBillingHistory(): Flow<List<MembershipBillingInfo>>
    suspend fun cancelMembership(type: MembershipPlanType)
    suspend fun resumeMembership(type: MembershipPlanType)
    fun getAvailableCards(type: MembershipPlanType): Flow<List<AvailableCard>>
    fun getPlanDetails(type: MembershipPlanType, id: String): Flow<MembershipPlanDetails>
    fun getCurrentFeesAndLimits(): Flow<FeesAndLimits>
    fun isMembershipActive(type: MembershipPlanType): Flow<Boolean>
    fun getVerificationStatus(): Flow<VerificationStatus>
    fun getGroupSubconfigs(type: MembershipPlanType): Flow<GroupSubconfigs>
    suspend fun placeMembershipOrder(order: MembershipPlanOrder?): OrderNavigationData
    fun hasMembership(): Flow<Boolean>
    /**
     * Suspend although it returns a Flow, so a coroutine is needed just to obtain it.
     */
    suspend fun loadMembershipActiveUseCase(): Flow<List<MembershipPlan>>

    /** The members the membership screens call. */
    fun getPlans(): Flow<List<MembershipPlan>>
    fun observeMembership(): Flow<MembershipBillingInfo?>
    fun observeStudentStatus(): Flow<VerificationStatus>
    fun isMembershipAvailable(type: MembershipPlanType): Flow<Boolean>
    /**
     * Overloads isMembershipActive(type) with a version that takes no plan type; the argument
     * count picks which one runs.
     */
    fun isMembershipActive(): Flow<Boolean>
    suspend fun subscribeMembership(type: MembershipPlanType, code: String?)
    suspend fun activateMembership(type: MembershipPlanType?)
    fun getMembershipPlans(): Flow<List<FeesAndLimits>>
    fun getMembershipStatus(): Flow<MembershipBillingInfo>

    /** The names the limit screens call. */
    fun getLimit(code: String): Flow<FeesAndLimits> =
        getMembershipPlans().map { limits -> limits.first { it.code == code } }

    /**
     * Emits the same as getLimit(code): for each list from getMembershipPlans, the first
     * FeesAndLimits whose code matches, e.g. codes A and B with "B" give the B entry; with no
     * match, first throws NoSuchElementException and collection fails.
     */
    fun getMembershipPlan(code: String): Flow<FeesAndLimits> = getLimit(code)

    /**
     * This no-argument overload returns getMembershipStatus(), not getBillingInfo(id).
     */
    fun getBillingInfo(): Flow<MembershipBillingInfo> = getMembershipStatus()

    /** The options of the plan for the limit of limitCode (the plan's first group without one). */
    fun getMembershipPrice(plan: MembershipPlanType, limitCode: String?): Flow<GroupSubconfigs> =
        getGroupSubconfigs(plan)

    /**
     * Delegates to cancelMembership, so overriding cancelMembership changes this too unless it is
     * itself overridden.
     */
    suspend fun deactivateMembership(type: MembershipPlanType) = cancelMembership(type)
}
