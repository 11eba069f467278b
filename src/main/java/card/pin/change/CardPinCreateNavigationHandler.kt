/*
 * Called with the PIN the user entered, it opens the confirmation screen through
 * ToCardPinConfirmAction, adding the cardId and identificationId from the creation fragment's own
 * args.
 */
package card.pin.change

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cards.pin.change.CardPinCreateFragment

class CardPinCreateNavigationHandler(
    private val fragment: CardPinCreateFragment,
) : (String) -> Unit {
    override fun invoke(pinCode: String) {
        fragment.navigateSafely(
            ToCardPinConfirmAction(
                cardId = fragment.args.cardId,
                pinCode = pinCode,
                identificationId = fragment.args.identificationId
            )
        )
    }
}
