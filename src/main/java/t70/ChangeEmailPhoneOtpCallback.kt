/*
 * Receives the entered OTP code, clears focus from the fragment's pinView, then navigates to the
 * change-email screen passing the code as identificationToken.
 */
package t70

import app.fragment.navigateSafely
import tech.prirelix.global.feature.profile.email.phone.otp.ChangeEmailPhoneOtpFragment
import app.view.util.WindowInsetsUtils

class ChangeEmailPhoneOtpCallback(val fragment: ChangeEmailPhoneOtpFragment) :
    Function1<String, Unit> {
    override fun invoke(otpCode: String) {
        fragment.binding.apply {
            WindowInsetsUtils.clearFocus(this.pinView)
        }
        fragment.navigateSafely(
            ToChangeEmailFragment(otpCode)
        )
    }
}
