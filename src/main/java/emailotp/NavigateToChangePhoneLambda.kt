/*
 * Applies window insets to the fragment's pin view, then navigates to the change-phone screen and
 * passes along the given identification token.
 */
package emailotp

import app.binding4.NestedPinBinding
import app.fragment.navigateSafely
import tech.prirelix.global.feature.profile.phone.email.otp.ChangePhoneEmailOtpFragment
import app.view.util.WindowInsetsUtils

class NavigateToChangePhoneLambda(private val fragment: ChangePhoneEmailOtpFragment) :
    Function1<String, Unit> {
    override fun invoke(token: String) {
        val binding: NestedPinBinding = fragment.binding
        WindowInsetsUtils.applyInsets(binding.pinView)
        fragment.navigateSafely(ToChangePhoneFragment(token))
    }
}
