/*
 * Holds a set of constructor-injected mappers and uses two of them to turn membership DTOs into
 * domain objects. toMembershipSubConfig runs the subconfig's fees through the amount mapper, and
 * toCashbackItem resolves the plan code through the plan mapper. The other mappers are only
 * exposed as properties for callers to use.
 */
package cashback.mapping

import amount.AmountMapper
import app.di.provider2.CardDesignMapper
import app.di.provider2.CardMaterialMapper
import app.di.provider2.CardTypeMapper
import app.factory.MembershipPlanMapper
import app.factory.MembershipStatusMapper
import app.instance.DateParser
import app.membership.MembershipPlan
import billing.dto.CustomerPlanSubconfigDto
import membership.MembershipPlanDto
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig
import tech.prirelix.global.domain.entity.money.Amount
import java.util.Currency

/**
 * Class to hold mappers required for cashback
 */
class CashbackMappers(
    val client: CardDesignMapper,
    val merchantMapper: AmountMapper,
    val categoryMapper: DateParser,
    val cashbackMapper: MembershipPlanMapper,
    val transactionMapper: MembershipStatusMapper,
    val cashbackRepository: CardTypeMapper,
    val membershipRepository: CardMaterialMapper
) {
    fun toMembershipSubConfig(
        dto: CustomerPlanSubconfigDto
    ): MembershipSubConfig {
        // Both fees are converted with toAmount, while the code and both limits pass through
        // unchanged.
        return MembershipSubConfig(
            dto.code,
            merchantMapper.toAmount(dto.proRataFee),
            merchantMapper.toAmount(dto.monthlyFee),
            dto.limitInEuro,
            dto.limitInCount
        )
    }

    fun toCashbackItem(dto: MembershipPlanDto): MembershipPlan {
        // The fee is always taken as euros, and a null active or available flag becomes false.
        return MembershipPlan(
            dto.membershipPlan,
            cashbackMapper.fromPlanCode(dto.code),
            Amount(dto.fee, Currency.getInstance("EUR")),
            dto.active ?: false,
            dto.available ?: false
        )
    }
}
