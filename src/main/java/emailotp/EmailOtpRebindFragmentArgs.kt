package emailotp

import androidx.navigation.NavArgs

/** The arguments of the sign-in e-mail OTP screen: the address and the OTP id of the code sent to it. */
data class EmailOtpRebindFragmentArgs(
    val email: String,
    val otpToken: String
) : NavArgs
