package app.card.details

import app.card.Card
import tech.prirelix.global.domain.type.card.CardType

private suspend fun cardActivationStatus(cardToCheck: Card, card: CardDetailsViewModel) {
    card.cardInteractor.getCardSecure(cardToCheck.cardId).run {
        // Status 1 counts as activated and 3 as PIN in progress; other values enable neither.
        val activated = activationStatus == 1

        card.tokenChecked.value = activated
        card.pinInProgress.value = activationStatus == 3
        // Cancel-in-progress and card details depend only on the card not being frozen.
        card.cancelInProgress.value = !cardToCheck.isFrozen()
        card.controls.value = CardDetailControls(
            detailsShown = !cardToCheck.isFrozen(),
            freezeShown = activated,
            controlsShown = activated,
            remindPinShown = activated
                    && cardToCheck.cardType == CardType.PHYSICAL,
            remind3DSShown = false,
            cancelShown = activated,
        )
    }
}
