/*
 * Translates between CardType values and wire codes in both directions, throwing
 * IllegalStateException for anything it does not recognise.
 */
package app.di.provider2

import tech.prirelix.global.domain.type.card.CardType

/**
 * Mapper: converts between wire codes and [CardType].
 */
class CardTypeMapper {
    fun toCode(type: CardType?): String =
        when (type) {
            CardType.VIRTUAL -> "vc"
            CardType.PHYSICAL -> "pc"
            CardType.CARER -> "CARER"
            else -> error("Unsupported type")
        }

    /**
     * Accepts both the short and full names, so "vc" and "VIRTUAL" both give VIRTUAL, while toCode
     * emits only the short form.
     */
    fun fromCode(code: String): CardType =
        when (code) {
            "vc", "VIRTUAL" -> CardType.VIRTUAL
            "pc", "PHYSICAL" -> CardType.PHYSICAL
            "CARER" -> CardType.CARER
            else -> error("Unsupported type")
        }
}
