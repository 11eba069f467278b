/*
 * Reads the stored card and identification ids, sends them with the given PIN to
 * updateUserProfile, then fires successEvent.
 */
package card.pin.change

import app.ui.util.LiveDataExtensions.requireValue

suspend fun CardPinConfirmViewModel.setCardPin(cardPin: String) {
    val cardId = cardId.requireValue()
    val identificationId = identificationId.requireValue()
    setCardPinUseCase.updateUserProfile(
        cardId,
        cardPin,
        identificationId,
    )
    // This line is reached only if the update returns without throwing, so a failed update never
    // signals success.
    successEvent.setValue(Unit)
}
