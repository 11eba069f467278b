package cashback.mapping

import app.di.provider2.CardMappers
import app.di.provider2.CardMaterialMapper
import app.di.provider2.CardReplacementMapper
import app.di.provider2.CardTypeMapper
import app.factory.MembershipPlanMapper

/**
 * Class to hold mappers for cashback
 */
class CashbackServices(
    val service: CardMappers,
    val repository: CardTypeMapper,
    val mapper: MembershipPlanMapper,
    val membershipRepository: CardMaterialMapper,
    val offersRepository: CardReplacementMapper
)
