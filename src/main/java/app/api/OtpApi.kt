package app.api

import otp.VerifyForgottenPassCodeOtp
import tech.prirelix.global.domain.entity.auth.OtpToken
import tokens.IdentificationToken

/**
 * Every member is a suspend call and must run from a coroutine; OtpToken and IdentificationToken
 * are the two main result types.
 */
interface OtpApi {
    suspend fun sendOtp(phone: String): OtpToken
    suspend fun verifyOtp(code: String): OtpToken
    suspend fun requestOtp(): OtpToken
    suspend fun resendOtp(phone: String): OtpToken
    suspend fun getOtpStatus(token: String): IdentificationToken
    suspend fun refreshOtp(code: String): OtpToken
    /**
     * Gives a yes/no answer instead of a token.
     */
    suspend fun checkOtp(phone: String, code: String): Boolean
    suspend fun cancelOtp(token: String): IdentificationToken
    /**
     * Has no result, so any failure must be thrown to reach the caller.
     */
    suspend fun markOtpUsed(token: String, code: String)
    suspend fun fetchOtpState(token: String): IdentificationToken
    suspend fun clearOtp(token: String): IdentificationToken
    suspend fun createOtpRecord(phone: String, code: String): VerifyForgottenPassCodeOtp
    suspend fun readOtpResult(token: String): IdentificationToken
    suspend fun currentOtp(): OtpToken
}
