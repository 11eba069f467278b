/*
 * Handles a change-phone action by hiding the keyboard, then navigating to the OTP screen with the
 * action's values.
 */
package changephone

import app.fragment.hideKeyboard
import app.fragment.navigateSafely
import tech.prirelix.global.feature.profile.phone.ChangePhoneNumberFragment

internal class ChangePhoneActionHandler(private val fragment: ChangePhoneNumberFragment) : (ChangePhoneAction) -> Unit {
    override fun invoke(action: ChangePhoneAction) {
        fragment.requireActivity().hideKeyboard()
        // Argument order must follow phoneNumber, phoneCode, otpId, identificationToken; all are
        // Strings, so a swap still compiles.
        fragment.navigateSafely(
            ToChangePhoneOtpFragment(
                action.shortenPhoneNumber,
                action.countryCode,
                action.otpToken.otpId,
                action.identificationToken
            )
        )
    }
}
