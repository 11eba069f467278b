/*
 * Reads the card's user settings once and turns their activation status into the view model's
 * flags and the controls the details screen shows.
 */
package app.card.details

import app.card.Card
import model2.ActivationStatus
import tech.prirelix.global.domain.type.card.CardType

private suspend fun cardActivationStatus(cardToCheck: Card, card: CardDetailsViewModel) {
    card.cardInteractor.getUserSettings(cardToCheck.cardId).run {
        // Only NOT_NEEDED counts as activated. ALLOWED sets the PIN flag instead. Any other status
        // leaves both flags false and hides freeze, controls, the PIN reminder and cancel.
        val activated = activationStatus == ActivationStatus.NOT_NEEDED

        card.tokenChecked.value = activated
        card.pinInProgress.value = activationStatus == ActivationStatus.ALLOWED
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

/**
 * The job the view model runs to read the card's activation status.
 */
internal class CardActivationStatus(
    private val card: CardDetailsViewModel, private val cardToCheck: Card
) : suspend () -> Unit {
    override suspend fun invoke() = cardActivationStatus(cardToCheck, card)
}
