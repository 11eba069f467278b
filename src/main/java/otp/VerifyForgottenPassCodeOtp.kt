package otp

/**
 * Result of checking the SMS code of a forgotten passcode: the identification token that lets
 * the user set a new passcode.
 */
data class VerifyForgottenPassCodeOtp(val token: String)
