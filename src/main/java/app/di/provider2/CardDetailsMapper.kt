/*
 * Copies the four control flags from a CardControlsDto into a CardControls entity, attaching the
 * card id that the caller passes in.
 */
package app.di.provider2

import app.card.CardControls
import card.dto.CardControlsDto

/**
 * Mapper: [CardControlsDto] → [CardControls] entity.
 */
class CardDetailsMapper {

    fun toDto(cardId: String, dto: CardControlsDto): CardControls {
        return CardControls(
            cardId = cardId,
            contactLess = dto.contactLess,
            atmWithdrawals = dto.atmWithdrawals,
            onlinePayments = dto.onlinePayments,
            swipePayments = dto.swipePayments,
        )
    }
}
