/*
 * Unit callback that ignores its argument and calls editAccount on the change-address OTP
 * fragment.
 */
package changeaddress.otp

import app.fragment.editAccount
import tech.prirelix.global.feature.profile.address.otp.ChangeAddressOtpFragment

internal class OtpActionHandler(private val fragment: ChangeAddressOtpFragment) :
    (Unit) -> Unit {

    override fun invoke(first: Unit) {
        fragment.editAccount()
    }
}
