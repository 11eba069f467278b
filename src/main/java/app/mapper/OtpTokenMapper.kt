/*
 * Copies the DTO's OTP token string into a domain OtpToken.
 */
package app.mapper

import auth.OtpTokenDto
import tech.prirelix.global.domain.entity.auth.OtpToken

class OtpTokenMapper {

    fun map(otpTokenDto: OtpTokenDto): OtpToken {
        return OtpToken(otpTokenDto.otpToken)
    }
}
