package app.changeemail

/**
 * Carries the three values the OTP step needs, mirroring ToZalneBexDirections' fields.
 */
data class ChangeEmailToken(
    val email: String,
    val otpToken: String,
    val identificationToken: String
)
