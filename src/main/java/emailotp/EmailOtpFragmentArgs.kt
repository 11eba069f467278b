package emailotp

import androidx.navigation.NavArgs

/** The arguments of the sign-up e-mail OTP screen: the address and the OTP id of the code sent to it. */
data class EmailOtpFragmentArgs(
    val email: String,
    val otpToken: String
) : NavArgs
