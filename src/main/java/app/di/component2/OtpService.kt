package app.di.component2

import otp.VerifyForgottenPassCodeOtp
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PhoneOtpData
import tokens.IdentificationToken

/**
 * The request and fetch calls take the pass code the customer entered; resendOtp takes the OTP id
 * that a request call returned.
 */
interface OtpService {
    suspend fun requestLoginOtp(passCode: String): OtpToken
    suspend fun requestSignupOtp(passCode: String): OtpToken
    suspend fun requestResetOtp(passCode: String): OtpToken
    suspend fun fetchCardActivationOtp(passCode: String): IdentificationToken
    suspend fun resendOtp(otpId: String): OtpToken
    /**
     * Returns a plain Boolean, while validateOtpCode returns a VerifyForgottenPassCodeOtp result.
     */
    suspend fun checkOtp(token: String, code: String): Boolean
    suspend fun fetchOtpChannels(passCode: String): IdentificationToken
    suspend fun bindOtpDevice(token: String, deviceId: String)
    suspend fun fetchCashbackRedemptionOtp(passCode: String): IdentificationToken
    suspend fun getOtpCooldown(passCode: String): IdentificationToken
    suspend fun validateOtpCode(token: String, code: String): VerifyForgottenPassCodeOtp
    suspend fun fetchCardPinOtp(passCode: String): IdentificationToken
    /**
     * Takes no arguments, unlike resendOtp, which needs the OTP id.
     */
    suspend fun refreshOtpToken(): OtpToken
    suspend fun getPhoneOtpData(): PhoneOtpData
}
