package cards.pin

import app.fragment.navigateSafely
import passcode.PasscodeResult
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.cards.pin.CardPinControlFragment

class PasscodeResultHandler(
    private val fragment: CardPinControlFragment
) : (PasscodeResult) -> Unit {

    /**
     * Receives the passcode outcome started by OpenCardPinNavigation or ChangeCardPinNavigation.
     */
    override fun invoke(result: PasscodeResult) {
        val authType = result.type
        val passcodeIdentifier = result.identificationId
        when (authType) {
            PasscodeAuthType.OPEN_CARD_PIN -> {
                (fragment.viewModel as CardPinControlViewModel).showPinWithPasscode(passcodeIdentifier)
            }
            PasscodeAuthType.CHANGE_CARD_PIN -> {
                val cardId = fragment.cardId
                fragment.navigateSafely(
                    ToCardPinChangeDirections(cardId, passcodeIdentifier)
                )
            }
            else -> throw IllegalStateException("Other passcode auth types can't be there and can't be handled")
        }
    }
}
