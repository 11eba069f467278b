package app.di.provider2

import app.factory.MembershipPlanMapper

/**
 * Holds the card mapper dependencies.
 */
class CardMappers(
    val cardDesignMapper: CardDesignMapper,
    val materialMapper: CardMaterialMapper,
    val typeMapper: CardTypeMapper,
    val dataMapper: MembershipPlanMapper,
)
