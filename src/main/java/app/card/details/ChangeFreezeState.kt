package app.card.details

import app.card.AccountCardId
import app.card.Card

private suspend fun changeFreezeState(card: Card, vm: CardDetailsViewModel) {
    val cardId = AccountCardId(card.accountNumber, card.cardId)

    // Toggles the lock: a locked card is unfrozen, any other card is frozen.
    if (card.isLocked()) {
        vm.cardInteractor.resetUserPreferences(cardId)
    } else {
        vm.cardInteractor.updateUserPreferences(cardId)
    }
}

/**
 * The job the card details binding runs to freeze or unfreeze the card.
 */
internal class ChangeFreezeState(
    private val card: Card, private val vm: CardDetailsViewModel
) : suspend () -> Unit {
    override suspend fun invoke() = changeFreezeState(card, vm)
}
