package auth.otp

import dg.b_2

/**
 * last4Digits is a String, so leading zeros are kept.
 */
data class RebindByEmailResponseDto(
    @b_2("otpId") val otpId: String,
    @b_2("last4Digits") val last4Digits: String
)
