package app.passcode.create

import androidx.navigation.NavArgs

/**
 * The argument of the create-passcode step of the restore flow: the token the phone OTP gave.
 */
data class CreatePassCodeFragmentArgs(
    val token: String
) : NavArgs
