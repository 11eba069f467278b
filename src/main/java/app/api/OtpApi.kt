/*
 * Declares OTP-gated operations. Each initiate call returns an OtpToken or an IdentificationToken,
 * and the finalize, change and verify calls take a code alongside a phone or token.
 */
package app.api

import otp.VerifyForgottenPassCodeOtp
import tech.prirelix.global.domain.entity.auth.OtpToken
import tokens.IdentificationToken

interface OtpApi {
    suspend fun initiateChangeEmailAddress(phone: String): OtpToken
    suspend fun initiateChangePhoneNumber(code: String): OtpToken
    suspend fun requestOtp(): OtpToken
    suspend fun initiateChangeAddress(phone: String): OtpToken
    suspend fun initiateCardActivation(token: String): IdentificationToken
    suspend fun refreshOtp(code: String): OtpToken
    /**
     * Returns a Boolean instead of a token.
     */
    suspend fun finalizeChangePasscode(phone: String, code: String): Boolean
    suspend fun initiateChangePasscode(token: String): IdentificationToken
    suspend fun changePassCode(token: String, code: String)
    suspend fun initiateRedeemCashback(token: String): IdentificationToken
    suspend fun initiatePayment(token: String): IdentificationToken
    /**
     * Returns a VerifyForgottenPassCodeOtp value.
     */
    suspend fun verifyPasscode(phone: String, code: String): VerifyForgottenPassCodeOtp
    suspend fun initiateCardPinOperation(token: String): IdentificationToken
    suspend fun currentOtp(): OtpToken
}
