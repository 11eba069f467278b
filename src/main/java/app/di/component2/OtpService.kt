package app.di.component2

import otp.VerifyForgottenPassCodeOtp
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PhoneOtpData
import tokens.IdentificationToken

/**
 * The request calls take a phone number and return an OtpToken; most later calls take that token
 * as a string.
 */
interface OtpService {
    suspend fun requestLoginOtp(phoneNumber: String): OtpToken
    suspend fun requestSignupOtp(phoneNumber: String): OtpToken
    suspend fun requestResetOtp(phoneNumber: String): OtpToken
    suspend fun fetchCardActivationOtp(token: String): IdentificationToken
    suspend fun resendOtp(token: String): OtpToken
    /**
     * Returns a plain Boolean, while validateOtpCode returns a VerifyForgottenPassCodeOtp result.
     */
    suspend fun checkOtp(token: String, code: String): Boolean
    suspend fun fetchOtpChannels(token: String): IdentificationToken
    suspend fun bindOtpDevice(token: String, deviceId: String)
    suspend fun fetchCashbackRedemptionOtp(token: String): IdentificationToken
    suspend fun getOtpCooldown(token: String): IdentificationToken
    suspend fun validateOtpCode(token: String, code: String): VerifyForgottenPassCodeOtp
    suspend fun fetchCardPinOtp(token: String): IdentificationToken
    /**
     * Takes no arguments, unlike resendOtp, which needs the token string.
     */
    suspend fun refreshOtpToken(): OtpToken
    suspend fun getPhoneOtpData(): PhoneOtpData
}
