/*
 * Routes an AuthIdentity from passcode entry by its authType. OPEN_CARD_PIN hands the identifier
 * to showPinWithPasscode. CHANGE_CARD_PIN navigates to the PIN change screen with the card id and
 * identifier. Any other type throws IllegalStateException.
 */
package cards.pin

import app.fragment.navigateSafely
import auth.AuthIdentity
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.cards.pin.CardPinControlFragment

class PasscodeResultHandler(
    private val fragment: CardPinControlFragment
) : (AuthIdentity) -> Unit {

    override fun invoke(result: AuthIdentity) {
        val authType = result.authType
        // A null identifier throws NullPointerException here, before any branch runs.
        val passcodeIdentifier = result.identifier!!
        when (authType) {
            PasscodeAuthType.OPEN_CARD_PIN -> {
                (fragment.viewModel as CardPinControlViewModel).showPinWithPasscode(passcodeIdentifier)
            }
            PasscodeAuthType.CHANGE_CARD_PIN -> {
                // A null cardIdLazy value throws here, so the card id must be set before a
                // CHANGE_CARD_PIN result arrives.
                val cardId = fragment.cardIdLazy.value!!
                fragment.navigateSafely(
                    ToCardPinChangeDirections(cardId, passcodeIdentifier)
                )
            }
            else -> throw IllegalStateException("Other passcode auth types can't be there and can't be handled")
        }
    }
}
