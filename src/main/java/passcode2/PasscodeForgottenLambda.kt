/*
 * Reacts to fetched OTP data by resetting the passcode screen's state, then opening the
 * forgot-passcode graph. The data goes in as an argument, and the screen changes use the new-flow
 * animations.
 */
package passcode2

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.PhoneOtpData
import tech.prirelix.presentation.feature.passcode.PasscodeFragment

class PasscodeForgottenLambda(
    private val fragment: PasscodeFragment
) : Function1<PhoneOtpData?, Unit> {
    override fun invoke(otpData: PhoneOtpData?) {
        // The header is cleared before navigating, so the screen is reset when the user comes
        // back.
        with(PasscodeFragment.viewModelOf(fragment)) {
            header.value = null
            // A null inputEnabled counts as disabled, so the error visibility is left as it is
            // until input is known to be enabled.
            if (inputEnabled.value == true) {
                errorVisible.value = false
            }
        }
        // otpData may be null, and it goes into the bundle under "otp_data" unchanged.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_forgot_passcode_graph,
            bundleOf("otp_data" to otpData),
            navOptions {
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            })
    }
}
