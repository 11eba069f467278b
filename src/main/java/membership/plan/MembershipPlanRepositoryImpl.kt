/*
 * Implements the membership repository over a network data source, a preference store and five
 * local caches, each built with an expiry policy and a fetcher. Observe methods return flows read
 * from these caches. The exceptions are plan prices, which get a fresh one-shot flow, and the
 * active flag, which is read from preferences. Mutating calls hit the remote API first and only
 * then clear the affected caches, so a call that throws leaves cached data untouched.
 */
package membership.plan

import app.api.MembershipRepository
import app.cache.ExpiryPolicy
import app.membership.CardCost
import app.membership.GroupSubconfigs
import app.membership.MembershipPlan
import app.membership.MembershipPlanDetails
import app.membership.dto.MembershipOrderCardDto
import app.membership.dto.MembershipOrderPlanDto
import app.membership.dto.UpdateSubconfigDto
import app.storage.LocalStorage
import app.model2.DeliveryType as CardDeliveryType
import card.dto.CardAddressDto
import card.dto.IssueCardRequestDto
import data.preference.MembershipPreference
import data.preference.StudentVerificationShownReader
import data.preference.StudentVerificationShownWriter
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class MembershipPlanRepositoryImpl(
	private val dataSource: PlansNetworkStorage,
	private val api: MembershipPreference
) : MembershipRepository {

	/**
	 * Keyed by MembershipPlanType; each get(type) hands that type to the data source fetcher.
	 */
	private val detailsCache = LocalStorage(10, ExpiryPolicy(1, TimeUnit.MINUTES), dataSource::getMembershipPlanDetails)
	/**
	 * Unit-keyed caches hold one shared entry, and their fetchers ignore the key.
	 */
	private val membershipsLocalStorage = LocalStorage(1, ExpiryPolicy(30, TimeUnit.MINUTES), fetcher = { _: Unit -> dataSource.getMembershipPlans() })
	private val membershipBillingLocalStorage = LocalStorage(1, ExpiryPolicy(10, TimeUnit.MINUTES), fetcher = { _: Unit -> dataSource.getPlanBillingInformation() })
	private val cardsCache = LocalStorage(10, ExpiryPolicy(1, TimeUnit.MINUTES), dataSource::getMembershipPlanCards)
	private val membershipsLimitsLocalStorage = LocalStorage(1, ExpiryPolicy(1, TimeUnit.MINUTES), fetcher = { _: Unit -> dataSource.getFeesAndLimits() })

	// Emits the limits entry whose code matches, or null when none does.
	private class FilteredLimitsFlow(
		private val source: Flow<List<FeesAndLimits>>,
		private val code: String
	) : Flow<FeesAndLimits?> {

		// Each list emitted by the source yields one value: the first entry with a matching code,
		// so duplicates after it are ignored. An empty list or no match emits null.
		override suspend fun collect(collector: FlowCollector<FeesAndLimits?>) {
			source.collect { list ->
				collector.emit(list.firstOrNull { it.code == code })
			}
		}

	}

	override fun observeMembershipPlan(code: String): Flow<FeesAndLimits?> =
		FilteredLimitsFlow(membershipsLimitsLocalStorage.get(Unit), code)

	override fun observeMembershipStatus(): Flow<MembershipBillingInfo> = membershipBillingLocalStorage.get(Unit)

	override suspend fun cancelMembership() {
		// Writes only to the preference store; no remote call is made and no cache is cleared.
		api.store.write(StudentVerificationShownWriter)
	}

	override suspend fun subscribeToPlan(type: MembershipPlanType, subconfigCode: String) {
		dataSource.api.updateSubconfigs(
			UpdateSubconfigDto(dataSource.planTypeMapper.toPlanCode(type), subconfigCode)
		)
		// The plans list cache is left as is here, unlike in renew, upgrade and order.
		membershipBillingLocalStorage.cleanAll()
		membershipsLimitsLocalStorage.cleanAll()
	}

	override fun observeAvailablePlans(): Flow<List<FeesAndLimits>> = membershipsLimitsLocalStorage.get(Unit)

	override suspend fun renewMembership(type: MembershipPlanType) {
		dataSource.api.reactivatePlan(dataSource.planTypeMapper.toPlanCode(type))
		membershipBillingLocalStorage.cleanAll()
		// The details and cards caches, keyed by plan type, are not cleared by any mutating call.
		membershipsLocalStorage.cleanAll()
		membershipsLimitsLocalStorage.cleanAll()
	}

	override suspend fun upgradeMembership(type: MembershipPlanType) {
		dataSource.api.cancelPlan(dataSource.planTypeMapper.toPlanCode(type))
		membershipBillingLocalStorage.cleanAll()
		membershipsLocalStorage.cleanAll()
		membershipsLimitsLocalStorage.cleanAll()
	}

	override fun observePlanBenefits(type: MembershipPlanType): Flow<List<CardCost>> = cardsCache.get(type)

	/**
	 * Bypasses caching, so every collection triggers a new fetch for this type and group.
	 */
	override fun observePlanPrice(type: MembershipPlanType, groupCode: String): Flow<GroupSubconfigs> = flow {
		emit(dataSource.getGroupSubconfigs(type, groupCode))
	}

	override fun observePlanOrders(): Flow<List<MembershipPlan>> = membershipsLocalStorage.get(Unit)

	/**
	 * Reads the flag through the same preference store that cancelMembership writes to.
	 */
	override fun observeMembershipActive(): Flow<Boolean> = api.store.read(StudentVerificationShownReader)

	override suspend fun placeMembershipOrder(order: MembershipPlanOrder) {
		val orderMapper = dataSource.idMapper
		val plan = orderMapper.mapper.toPlanCode(order.plan.type)
		val accountNumber = order.accountNumber
		// A card request is built only when both a card design and an account number are present;
		// otherwise the plan is ordered with a null card.
		val card = if (order.card?.cardDesign != null && accountNumber != null) {
			val material = orderMapper.membershipRepository.toCode(order.card?.cardDesign?.material)
			// A missing address stays null rather than becoming an empty CardAddressDto.
			val address = order.address?.let {
				CardAddressDto(it.line1, it.line2, it.postcode, it.country.code, it.city)
			}
			val type = orderMapper.repository.toCode(order.card?.cardDesign?.type)
			// Only STANDARD is sent as a string; any other delivery type, including null, is sent
			// as null.
			val deliveryType = when (order.deliveryType) {
				CardDeliveryType.STANDARD -> "STANDARD"
				else -> null
			}
			MembershipOrderCardDto(
				accountNumber,
				IssueCardRequestDto(
					order.card?.cardDesign?.id,
					material,
					deliveryType,
					address,
					type,
					order.password3DS
				)
			)
		} else {
			null
		}

		dataSource.api.orderPlan(
			MembershipOrderPlanDto(
				plan,
				card,
				order.subconfigs?.map { it.code }
			)
		)
		// These three clears run only after orderPlan returns, so the next collection refetches
		// the billing, plans and limits.
		membershipBillingLocalStorage.cleanAll()
		membershipsLocalStorage.cleanAll()
		membershipsLimitsLocalStorage.cleanAll()
	}

	/**
	 * Cached per plan type, like observePlanBenefits.
	 */
	override fun observePlanDetails(type: MembershipPlanType): Flow<MembershipPlanDetails> = detailsCache.get(type)
}
