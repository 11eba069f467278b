/*
 * Takes a code, hides the keyboard of the fragment's pin view, and navigates to the change-address
 * screen with the code as its identification token.
 */
package changeaddress.otp

import app.fragment.navigateSafely
import app.view.util.WindowInsetsUtils
import tech.prirelix.global.feature.profile.address.otp.ChangeAddressOtpFragment

internal class OtpCodeSubmitHandler(private val fragment: ChangeAddressOtpFragment) :
    (String) -> Unit {
    override fun invoke(otp: String) {
        WindowInsetsUtils.hideKeyboard(fragment.binding.pinView)
        fragment.navigateSafely(ToChangeAddressFragmentAction(otp))
    }
}
