/*
 * Navigation request for the OTP step: actionId selects the destination, and the three strings are
 * put into a Bundle under their field names.
 */
package app.changeemail

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToZalneBexDirections(
    val email: String,
    val otpToken: String,
    val identificationToken: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_zalneBexFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", email)
            result.putString("otpToken", otpToken)
            result.putString("identificationToken", identificationToken)
            return result
        }

    override fun toString(): String =
        "ToZalneBexFragment(email=$email, otpToken=$otpToken, identificationToken=$identificationToken)"
}
