/*
 * Called with an error message, it navigates from the confirmation fragment to the failure status
 * screen and passes the message along as an argument.
 */
package card.pin.change

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cards.pin.change.CardPinConfirmFragment

class ConfirmFailedHandler(
    private val fragment: CardPinConfirmFragment,
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        fragment.navigateSafely(ToStatusFailedAction(errorMessage))
    }
}
