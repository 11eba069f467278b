/*
 * Declares membership operations built on card-package types. Plans and memberships are observed
 * as Card, CardControls or DeliveryOption Flows, while orders, offers and codes come back as
 * CardPushProvisioning, CardSecure or String. Upgrade, downgrade and renew each take an
 * AccountCardId, whereas subscribe, create-order, remove, apply-code and get-code take plan id and
 * status strings.
 */
package app.api

import app.card.AccountCardId
import app.card.Card
import app.card.CardControls
import app.card.CardPushProvisioning
import app.card.CardSecure
import app.card.DeliveryOption
import app.card.CardToken
import app.model2.AddressFieldValidationError
import app.model2.PaymentChannel
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.type.plan.MembershipPlanType

interface MembershipApi {
    suspend fun cancelMembership(id: String)
    fun observeMembership(userId: String): Flow<CardControls>
    suspend fun subscribeMembership(planId: String, status: String, plan: String)
    fun observeMembershipActive(): Flow<Boolean>
    fun observeMembershipPlan(request: AccountCardId): Flow<Card>
    fun observeMemberships(request: String): Flow<List<Card>>
    /**
     * The CardToken result is nullable, so callers must handle null.
     */
    suspend fun fetchMembershipInfo(request: String, accountId: String): CardToken?
    suspend fun observeAddressPlans(request: Address): Flow<List<AddressFieldValidationError>>
    suspend fun upgradeMembership(request: AccountCardId)
    suspend fun downgradeMembership(request: AccountCardId)
    suspend fun renewMembership(request: AccountCardId)
    /**
     * Unlike subscribeMembership, here the status is a PaymentChannel and the plan a Boolean.
     */
    suspend fun changeMembershipPlan(planId: String, status: PaymentChannel, plan: Boolean)
    suspend fun fetchMembershipOffer(request: String): CardSecure
    suspend fun createMembershipOrder(planId: String, status: String, plan: String): CardPushProvisioning
    suspend fun removeMembership(planId: String, status: String)
    fun observeMembershipBenefits(request: String): Flow<List<DeliveryOption>>
    suspend fun updateMembershipAddress(planId: Address)
    suspend fun applyMembershipCode(planId: String, status: String)
    suspend fun getMembershipCode(planId: String, status: String): String
    fun observeMembershipAddresses(): Flow<List<Address>>
    suspend fun setMembershipAutoRenew(enabled: Boolean)
    suspend fun deleteMembership(request: String)
    suspend fun refreshMemberships()
    fun observeCardDesigns(plan: MembershipPlanType): Flow<List<CardDesign>>
    /**
     * Eligibility is observed as a Boolean Flow keyed by plan id and status.
     */
    fun observeMembershipEligible(planId: String, status: String): Flow<Boolean>
}
