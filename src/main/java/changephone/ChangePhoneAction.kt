/*
 * Bundles the tokens and phone parts needed to navigate to OTP entry.
 */
package changephone

import tech.prirelix.global.domain.entity.auth.OtpToken

internal data class ChangePhoneAction(
    val identificationToken: String,
    val shortenPhoneNumber: String,
    val countryCode: String,
    val otpToken: OtpToken
)
