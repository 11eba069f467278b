package app.usecase.impl

import app.api.AccountRepository
import app.api.AuthApi
import app.api.CurrencyApi
import app.api.DocumentRepository
import app.api.EventTracker
import app.api.MembershipApi
import app.api.ProfileApi
import app.applicant.form.DocType
import app.di.component2.MembershipRepository
import app.membership.GroupSubconfigs
import app.membership.MembershipPlan
import app.membership.MembershipPlanDetails
import app.model2.OrderNavigationData
import app.util3.UserDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import user.VerificationStatus
import java.math.BigDecimal
import app.api.MembershipRepository as MembershipDataRepository

/**
 * The membership use cases: plans, the user's memberships and the steps of a plan order, over the
 * plan repository, the cards (for designs), the accounts (for the balance an order is paid from)
 * and the user (for the student status).
 */
class MembershipPlansUseCaseImpl(
    private val membershipRepository: MembershipDataRepository,
    private val cardRepository: MembershipApi,
    private val accountRepository: CurrencyApi,
    private val eventTracker: EventTracker,
    private val documentRepository: DocumentRepository,
    private val userRepository: AccountRepository,
    private val authApi: AuthApi,
    private val profileApi: ProfileApi,
    private val userDataProvider: UserDataProvider,
) : MembershipRepository {

    override fun getBillingInfo(id: String): Flow<MembershipBillingInfo> =
        membershipRepository.observeMembershipStatus().filterNotNull()

    /**
     * Each fee-and-limit entry of the plans, one after another.
     */
    override fun getFeesAndLimits(): Flow<FeesAndLimits> =
        membershipRepository.observeAvailablePlans().flatMapConcat { it.asFlow() }

    override suspend fun refreshMemberships() = cardRepository.refreshMemberships()

    override suspend fun orderMembership(type: MembershipPlanType, id: String) =
        membershipRepository.subscribeToPlan(type, id)

    override fun getBillingHistory(): Flow<List<MembershipBillingInfo>> =
        membershipRepository.observeMembershipStatus().map { listOfNotNull(it) }

    override suspend fun cancelMembership(type: MembershipPlanType) =
        membershipRepository.upgradeMembership(type)

    override suspend fun resumeMembership(type: MembershipPlanType) =
        membershipRepository.renewMembership(type)

    /**
     * The plan's card designs, each with the cost the plan charges for its type and material.
     */
    override fun getAvailableCards(type: MembershipPlanType): Flow<List<AvailableCard>> =
        combine(
            cardRepository.observeCardDesigns(type),
            membershipRepository.observePlanBenefits(type)
        ) { designs, costs ->
            designs.map { design ->
                AvailableCard(
                    cardDesign = design,
                    cost = costs.firstOrNull { it.type == design.type && it.material == design.material }?.cost
                )
            }
        }

    override fun getPlanDetails(type: MembershipPlanType, id: String): Flow<MembershipPlanDetails> =
        membershipRepository.observePlanDetails(type).filterNotNull()

    override fun getCurrentFeesAndLimits(): Flow<FeesAndLimits> =
        membershipRepository.observeAvailablePlans().mapNotNull { it.firstOrNull() }

    override fun isMembershipActive(type: MembershipPlanType): Flow<Boolean> =
        membershipRepository.observeMembershipStatus().map { info ->
            info?.userPlans?.any { it.planType == type } == true
        }

    override fun getVerificationStatus(): Flow<VerificationStatus> = observeStudentStatus()

    /**
     * The sub-configurations of the plan's first configuration group.
     */
    override fun getGroupSubconfigs(type: MembershipPlanType): Flow<GroupSubconfigs> =
        membershipRepository.observePlanDetails(type)
            .mapNotNull { details -> details?.subConfigs?.firstOrNull()?.codeGroup }
            .flatMapConcat { group -> membershipRepository.observePlanPrice(type, group) }
            .filterNotNull()

    /**
     * Sends the order once it has everything and returns the next step of the order flow: the
     * plan's options, the card's delivery address and 3-D Secure password, the summary, a top-up
     * when the paying account holds less than the order costs, and after sending the order the
     * issued card, or the payment result for a plan without a card.
     */
    override suspend fun placeMembershipOrder(order: MembershipPlanOrder?): OrderNavigationData {
        if (order == null) return OrderNavigationData(DocType.ORDER_CARD)
        val card = order.card
        val step = when {
            order.plan.type == MembershipPlanType.M2M && order.subconfigs == null -> DocType.CUSTOMIZE_PLAN
            card != null && order.address == null -> DocType.CARD_DELIVERY
            card != null && order.password3DS == null -> DocType.THREE_DS
            !order.summaryAccepted -> DocType.ORDER_SUMMARY
            !canPay(order) -> DocType.TOPUP_ACCOUNT
            else -> null
        }
        if (step != null) return OrderNavigationData(step, order)

        membershipRepository.placeMembershipOrder(order)
        // the card's cost went from the paying account: the issued card's screen reads the balance
        // again to ask for a top-up of an emptied account
        if (card != null) runCatching { accountRepository.refreshCurrencies() }
        return OrderNavigationData(if (card != null) DocType.CARD_ISSUED else DocType.PAYMENT_SUCCESS, order)
    }

    // whether the customer holds a running plan (the plan list's flags): then a plan is opened only while
    // it is available; the preference flag of observeMembershipActive is written by nothing the app calls
    override fun hasMembership(): Flow<Boolean> =
        membershipRepository.observePlanOrders().map { plans -> plans.any { it.active } }

    override suspend fun loadMembershipActiveUseCase(): Flow<List<MembershipPlan>> =
        membershipRepository.observePlanOrders().map { plans -> plans.filter { it.active } }

    override fun getPlans(): Flow<List<MembershipPlan>> = membershipRepository.observePlanOrders()

    override fun observeMembership(): Flow<MembershipBillingInfo?> = membershipRepository.observeMembershipStatus()

    override fun observeStudentStatus(): Flow<VerificationStatus> =
        userRepository.observeUserProfile().map { it?.status ?: VerificationStatus.INITIAL }

    override fun isMembershipAvailable(type: MembershipPlanType): Flow<Boolean> =
        membershipRepository.observePlanOrders().map { plans -> plans.any { it.type == type && it.available } }

    override fun isMembershipActive(): Flow<Boolean> = membershipRepository.observeMembershipActive()

    override suspend fun subscribeMembership(type: MembershipPlanType, code: String?) =
        membershipRepository.subscribeToPlan(type, requireNotNull(code) { "No plan option chosen" })

    override suspend fun activateMembership(type: MembershipPlanType?) =
        membershipRepository.renewMembership(requireNotNull(type) { "No plan chosen" })

    override fun getMembershipPlans(): Flow<List<FeesAndLimits>> = membershipRepository.observeAvailablePlans()

    override fun getMembershipPrice(plan: MembershipPlanType, limitCode: String?): Flow<GroupSubconfigs> =
        if (limitCode == null) getGroupSubconfigs(plan)
        else membershipRepository.observePlanPrice(plan, limitCode).filterNotNull()

    override fun getMembershipStatus(): Flow<MembershipBillingInfo> =
        membershipRepository.observeMembershipStatus().filterNotNull()

    // The plan fee, the card and its delivery against the balance of the account the order names
    private suspend fun canPay(order: MembershipPlanOrder): Boolean {
        val account = accountRepository.observeCurrencies().first()
            .firstOrNull { it.accountNumber == order.accountNumber } ?: return false
        val total = listOfNotNull(order.plan.fee, order.card?.cost, order.deliveryCost)
            .fold(BigDecimal.ZERO) { sum, amount -> sum + amount.value }
        return account.balance.value >= total
    }
}
