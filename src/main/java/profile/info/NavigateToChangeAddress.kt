/*
 * Click handler that opens the passcode navigation graph for the change-address flow. It passes
 * `PasscodeAuthType.CHANGE_ADDRESS` under the "user_identifier" key. `PasscodeResultHandler`
 * routes results carrying this type to the address verify screen.
 */
package profile.info

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.info.ProfileFragment

class NavigateToChangeAddress(private val fragment: ProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val authType = PasscodeAuthType.CHANGE_ADDRESS
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to authType),
            navOptions {
                // Reuses the destination if it is already on top instead of stacking a second copy
                // on repeated taps.
                launchSingleTop = true
                // These four transitions play on entering and leaving the flow, and again when it
                // is popped.
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            },
        )
    }
}
