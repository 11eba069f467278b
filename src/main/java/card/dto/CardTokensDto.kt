package card.dto

import dg.b_2

/**
 * tokens is non-null, so having no tokens means an empty list.
 */
internal data class CardTokensDto(
    @b_2("tokens") val tokens: List<CardTokenDto>,
)
