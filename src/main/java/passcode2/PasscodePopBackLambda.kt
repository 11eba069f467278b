/*
 * A Unit-event callback that pops the passcode fragment's back stack and returns to the previous
 * screen without setting any result.
 */
package passcode2

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodePopBackLambda(
    private val fragment: PasscodeFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
