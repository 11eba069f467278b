/*
 * Opens the passcode graph from the card PIN fragment and passes PasscodeAuthType.CHANGE_CARD_PIN
 * under "user_identifier", with the new_flow animations. PasscodeResultHandler has a
 * CHANGE_CARD_PIN branch that matches this type and leads to the PIN change screen.
 */
package cards.pin

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.cards.pin.CardPinControlFragment

class ChangeCardPinNavigation(
    private val fragment: CardPinControlFragment
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val pass = PasscodeAuthType.CHANGE_CARD_PIN
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to pass),
            navOptions {
                // Single-top launch keeps a second copy of the passcode destination from being
                // stacked when it is already on top.
                launchSingleTop = true
                anim {
                    exit = R.anim.new_flow_exit
                    enter = R.anim.new_flow_enter
                    popExit = R.anim.new_flow_pop_exit
                    popEnter = R.anim.new_flow_pop_enter
                }
            }
        )
    }
}
