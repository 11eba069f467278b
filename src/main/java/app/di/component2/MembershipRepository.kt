package app.di.component2

import user.VerificationStatus
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import kotlinx.coroutines.flow.Flow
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
    /**
     * Needs both the plan type and an id, as getPlanDetails does.
     */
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
    /**
     * order is nullable, so implementations must accept a null MembershipPlanOrder.
     */
    suspend fun placeMembershipOrder(order: MembershipPlanOrder?): OrderNavigationData
    fun hasMembership(): Flow<Boolean>
    /**
     * Declared suspend but returns a Flow, so it needs a coroutine to get the stream before
     * collecting it.
     */
    suspend fun loadMembershipActiveUseCase(): Flow<List<MembershipPlan>>
}
