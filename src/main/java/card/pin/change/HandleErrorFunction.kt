/*
 * Decides whether an error from the confirmation flow is handled here. Only
 * CardSetPinLimitReachedException counts: it posts the limit message to pinErrorEvent and returns
 * true. Any other Throwable returns false and posts nothing.
 */
package card.pin.change

import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.business.CardSetPinLimitReachedException

class HandleErrorFunction(
    private val receiver: CardPinConfirmViewModel,
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        return when (error) {
            is CardSetPinLimitReachedException -> {
                receiver.pinErrorEvent.setValue(
                    receiver.getStringRes(R.string.card_error_updateCardPinLimitError)
                )
                true
            }
            else -> false
        }

    }
}
