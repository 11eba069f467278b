package emailsent

import androidx.navigation.NavArgs

/** The arguments of the sign-up "e-mail sent" screen: the address and the OTP id of the code sent to it. */
data class EmailSentFragmentArgs(
    val email: String,
    val otpToken: String
) : NavArgs
