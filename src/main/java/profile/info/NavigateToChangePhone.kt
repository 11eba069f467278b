/*
 * Click handler that opens the passcode navigation graph for the change-phone flow. It passes
 * `PasscodeAuthType.CHANGE_PHONE` under the "user_identifier" key. `PasscodeResultHandler` later
 * sends results carrying this type to the phone number verify screen.
 */
package profile.info

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.info.ProfileFragment

class NavigateToChangePhone(private val fragment: ProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val authType = PasscodeAuthType.CHANGE_PHONE
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to authType),
            navOptions {
                // Keeps a single copy of the destination on top when the handler fires more than
                // once.
                launchSingleTop = true
                // Enter, exit and both pop animations match the other change flows.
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
