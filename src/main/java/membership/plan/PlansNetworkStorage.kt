/*
 * Fetches membership billing data through a BillingApi built by Retrofit and turns each response
 * into app domain objects. Each suspend method makes exactly one API call. Methods that take a
 * MembershipPlanType first turn it into an API plan code with planTypeMapper. Response fields are
 * then copied or passed through the injected mapper objects. The only state is the api instance
 * created at construction, so the methods have no required call order.
 */
package membership.plan

import app.membership.CardCost
import app.membership.GroupSubconfigs
import app.membership.MembershipPlan
import app.membership.MembershipPlanDetails
import app.membership.SubConfig
import app.factory.MembershipPlanMapper
import app.factory.MembershipRecord
import api.BillingApi
import cashback.mapping.CashbackMappers
import cashback.mapping.CashbackServices
import membership.billing.CustomerPlan
import membership.billing.FeesAndLimits
import membership.billing.MembershipBillingInfo
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import retrofit2.Retrofit
import java.util.Currency

/**
 * serviceLocator is used only to create api and is not kept as a property.
 */
internal class PlansNetworkStorage(
    serviceLocator: Retrofit,
    private val entityMapper: CashbackMappers,
    val planTypeMapper: MembershipPlanMapper,
    val idMapper: CashbackServices,
    private val amountMapper: MembershipRecord,
) {

    /**
     * This is created once for each storage instance, and every method shares it.
     */
    val api: BillingApi = serviceLocator.create(BillingApi::class.java)


    /**
     * Every entry comes back with increasedWithM2M false, and only status reflects the server
     * status through the status mapper.
     */
    suspend fun getFeesAndLimits(): List<FeesAndLimits> {
        // Amount fields go through amountMapper.plan.toAmount, while count and percentage fields
        // are copied unchanged. An empty server list gives an empty result.
        return api.getFeesAndLimits().map { feesAndLimit ->
            FeesAndLimits(
                code = feesAndLimit.code,
                amountLimit = amountMapper.plan.toAmount(feesAndLimit.amountLimit),
                countLimit = feesAndLimit.countLimit,
                amountConsumption = amountMapper.plan.toAmount(feesAndLimit.amountConsumption),
                countConsumption = feesAndLimit.countConsumption,
                extraPercentageCharge = feesAndLimit.extraPercentageCharge,
                extraAbsoluteCharge = amountMapper.plan.toAmount(feesAndLimit.extraAbsoluteCharge),
                increasedWithM2M = false,
                status = amountMapper.status.toStatus(feesAndLimit.status),
            )
        }

    }

    suspend fun getGroupSubconfigs(type: MembershipPlanType, groupCode: String): GroupSubconfigs {
        // The domain type is converted to the API plan code before the request, and groupCode is
        // sent exactly as given.
        val apiType = planTypeMapper.toPlanCode(type)

        // selectedCode is copied as is. Each subconfig DTO goes through toMembershipSubConfig, the
        // same mapper that getPlanBillingInformation uses for customer plan subconfigs.
        return api.getUserSubconfig(apiType, groupCode).let { subconfig ->
            GroupSubconfigs(
                selectedCode = subconfig.selectedCode,
                subConfigs = subconfig.subconfigs.map(entityMapper::toMembershipSubConfig)
            )
        }
    }

    suspend fun getMembershipPlanCards(type: MembershipPlanType): List<CardCost> {
        val apiType = planTypeMapper.toPlanCode(type)

        // Type and material codes are resolved by two different repositories on entityMapper. Cost
        // goes through merchantMapper, the same amount mapper used for fees in
        // getPlanBillingInformation.
        return api.getBillingCards(apiType).map { cardCost ->
            CardCost(
                type = entityMapper.cashbackRepository.fromCode(cardCost.type),
                material = entityMapper.membershipRepository.fromCode(cardCost.material),
                available = cardCost.available,
                cost = entityMapper.merchantMapper.toAmount(cardCost.cost)
            )
        }
    }

    @Suppress("DuplicatedCode")
    suspend fun getMembershipPlanDetails(type: MembershipPlanType): MembershipPlanDetails {
        val apiName = planTypeMapper.toPlanCode(type)
        // Here amounts are built directly with the EUR currency rather than through a mapper. A
        // null subConfigs list from the server stays null, and null limits and charges inside each
        // subconfig also stay null.
        return api.getBillingPlan(apiName).let { plan ->
            MembershipPlanDetails(
                membershipPlanCode = plan.membershipPlanCode,
                // 1 for membership plans, 2 for every other plan type
                planType = if (plan.planType == "MEMBERSHIP") {
                    1
                } else {
                    // Any value other than the exact string MEMBERSHIP gives 2, including a
                    // lower-case "membership" or an empty string.
                    2
                },
                fee = Amount(plan.fee, Currency.getInstance("EUR")),
                subConfigs = plan.subConfigs?.map { dto ->
                    SubConfig(
                        codeGroup = dto.codeGroup,
                        membershipPlanCode = dto.membershipPlanCode,
                        code = dto.code,
                        description = dto.description,
                        price = Amount(dto.price, Currency.getInstance("EUR")),
                        limitInEuro = dto.limitInEuro?.let { Amount(it, Currency.getInstance("EUR")) },
                        limitInCount = dto.limitInCount,
                        chargePercentage = dto.chargePercentage?.let {
                            // chargePercentage is wrapped as an EUR Amount in the same way as the
                            // fixed charge, and a null value is left null.
                            Amount(
                                it,
                                Currency.getInstance("EUR")
                            )
                        },
                        chargeFixed = dto.chargeFixed?.let { Amount(it, Currency.getInstance("EUR")) }
                    )
                },
            )
        }
    }

    suspend fun getMembershipPlans(): List<MembershipPlan> {
        // Each plan DTO is converted by toCashbackItem, and the server's order is kept because map
        // preserves it.
        return api.getBillingPlans().map(entityMapper::toCashbackItem)
    }

    suspend fun getPlanBillingInformation(): MembershipBillingInfo {
        // This single call returns both the total fee and the list of plans. nextBillingDate,
        // customerPlans, each card and subconfigs may all be null, and each null stays null in the
        // result instead of being replaced.
        val plans = api.getUserPlans()
        return MembershipBillingInfo(
            totalFee = entityMapper.merchantMapper.toAmount(plans.totalFee),
            nextBillingDate = plans.nextBillingDate?.let { entityMapper.categoryMapper.parseTimestamp(it) },
            userPlans = plans.customerPlans?.map { plan ->
                CustomerPlan(
                    planType = entityMapper.cashbackMapper.fromPlanCode(plan.planCode),
                    planFee = entityMapper.merchantMapper.toAmount(plan.planFee),
                    card = plan.card?.let { availableCard ->
                        entityMapper.client.run {
                            // The plan is left null and the design type is derived from the card
                            // id alone, so cards with the same id get the same design.
                            AvailableCard(
                                cardDesign = CardDesign(
                                    id = availableCard.id,
                                    type = cardTypeMapper.fromCode(availableCard.type),
                                    material = materialMapper.fromCode(availableCard.material),
                                    membershipPlan = null,
                                    cardDesignType = toDesignType(availableCard.id),
                                ),
                                cost = cardLookup.toAmount(availableCard.cost)
                            )
                        }
                    },
                    subconfigs = plan.subconfigs?.map(entityMapper::toMembershipSubConfig),
                    status = entityMapper.transactionMapper.toStatus(plan.status)
                )
            }
        )

    }
}
