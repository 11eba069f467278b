/*
 * Takes the first account data from stateHandle, calls deleteUser for the card, and then posts a
 * Success dialog event with the last four characters of that account's phone number. If either
 * call throws, no event is posted.
 */
package app.card.details

import app.card.Card
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters
import util2.takeLastFour

private suspend fun showRemind3DS(card: Card, vm: CardDetailsViewModel) {
    val lastCustomer = vm.stateHandle.getAccountData().first()

    vm.cardInteractor.deleteUser(card.cardId)

    vm.remind3dsEvent.value = Remind3DSStatusDialogParameters.Success(
        phoneNumberLast4 = lastCustomer.phoneNumber.takeLastFour()
    )
}

/**
 * The job the card details binding runs to send the 3-D Secure password reminder.
 */
internal class ShowRemind3DS(
    private val vm: CardDetailsViewModel, private val card: Card
) : suspend () -> Unit {
    override suspend fun invoke() = showRemind3DS(card, vm)
}
