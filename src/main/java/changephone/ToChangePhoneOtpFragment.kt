/*
 * Navigation directions to the OTP fragment: actionId picks the destination, and arguments carries
 * the four strings under fixed keys.
 */
package changephone

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

internal data class ToChangePhoneOtpFragment(
    val phoneNumber: String,
    val phoneCode: String,
    val otpId: String,
    val identificationToken: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_changePhoneOtpFragment
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each access; the keys must match the names the
            // destination reads.
            val result = Bundle()
            result.putString("phoneNumber", this.phoneNumber)
            result.putString("phoneCode", this.phoneCode)
            result.putString("otpId", this.otpId)
            result.putString("identificationToken", this.identificationToken)
            return result
        }

}
