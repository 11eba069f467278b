/*
 * Classifies an available card by its design's type and material. Metal and plastic both also
 * require the type to be PHYSICAL, so a card that is not PHYSICAL is neither.
 */
package extensions

import tech.prirelix.global.domain.entity.plans.AvailableCard
import tech.prirelix.global.domain.type.card.CardMaterialType
import tech.prirelix.global.domain.type.card.CardType

/** A physical card of metal. */
fun AvailableCard.isMetal(): Boolean =
    cardDesign.type == CardType.PHYSICAL && cardDesign.material == CardMaterialType.METAL

/** A physical card of plastic. */
fun AvailableCard.isPlastic(): Boolean =
    cardDesign.type == CardType.PHYSICAL && cardDesign.material == CardMaterialType.PLASTIC

/**
 * Only the type is checked here; the material does not matter for a virtual card.
 */
fun AvailableCard.isVirtual(): Boolean = cardDesign.type == CardType.VIRTUAL
