/*
 * Navigates from the change-address OTP fragment to the passcode graph, passing
 * PasscodeAuthType.CHANGE_ADDRESS in the bundle under "user_identifier".
 */
package changeaddress.otp

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import tech.prirelix.global.R
import tech.prirelix.global.domain.type.security.PasscodeAuthType
import tech.prirelix.global.feature.profile.address.otp.ChangeAddressOtpFragment

internal class NavigateToPasscodeAction(private val fragment: ChangeAddressOtpFragment) :
    (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val type = PasscodeAuthType.CHANGE_ADDRESS
        // A single-top launch stops a repeated call from stacking a second copy of the graph. The
        // four animations cover forward and back transitions.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_passcode_graph,
            bundleOf("user_identifier" to type),
            NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build(),
        )
    }

}
