package app.di.provider2

import tech.prirelix.global.domain.type.card.CardMaterialType

/**
 * Mapper: converts between wire codes and [CardMaterialType].
 */
class CardMaterialMapper {
    /**
     * Null and unknown values give null, so both materials round-trip through fromCode.
     */
    fun toCode(type: CardMaterialType?): String? =
        when (type) {
            CardMaterialType.PLASTIC -> "PLASTIC"
            CardMaterialType.METAL -> "METAL"
            else -> null
        }

    /**
     * Maps a wire code to [CardMaterialType], or `null` if unknown.
     */
    fun fromCode(code: String?): CardMaterialType? =
        when {
            // Comparison is case-sensitive, so "plastic" maps to null.
            code == "PLASTIC" -> CardMaterialType.PLASTIC
            code == "METAL" -> CardMaterialType.METAL
            else -> null
        }
}
