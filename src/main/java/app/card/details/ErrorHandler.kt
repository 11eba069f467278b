/*
 * Handles errors for the card details view model. A 3-D Secure reminder limit error becomes a
 * Failed dialog event with a localized message and counts as handled. Any other throwable returns
 * false.
 */
package app.card.details

import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters
import tech.prirelix.global.domain.exeption.business.CardRemind3DSLimitReachedException

internal class ErrorHandler(private val card: CardDetailsViewModel) : (Throwable) -> Boolean {
    override fun invoke(t: Throwable) = when (t) {
        is CardRemind3DSLimitReachedException -> {
            card.remind3dsEvent.value = Remind3DSStatusDialogParameters.Failed(
                description = card.getStringRes(R.string.card_error_remind3DSLimitError)
            )

            true
        }

        else -> false
    }
}
