/*
 * Declares authentication operations. Suspend functions make single requests such as issuing and
 * verifying OTPs, changing passwords and passcodes, registering the device and logging out.
 * Flow-returning functions expose login state, token, session status, country and biometric flag
 * for callers to collect. OTP steps return OtpToken or EmailOtpRebindToken values, and the email
 * verify and resend calls take an otpId string.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import onboarding.OnboardingStatus
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PassCode
import tech.prirelix.global.domain.entity.country.Country

interface AuthApi {
    suspend fun requestLoginOtp(phone: String): OtpToken
    suspend fun requestSignupOtp(): OtpToken
    /**
     * Takes a phone and pin and returns an OtpToken, so verification yields a token rather than
     * Unit.
     */
    suspend fun verifyLoginOtp(phone: String, pin: String): OtpToken
    suspend fun changePassword(current: String, new: String)
    fun observeLoggedIn(): Flow<Boolean>
    suspend fun updateConsent(email: String, marketingOptInAgreed: Boolean, appTncAgreed: Boolean, visaTncAgreed: Boolean)
    /**
     * The token Flow may emit null.
     */
    fun observeToken(): Flow<String?>
    suspend fun registerDevice(passCode: String)
    fun observeSession(): Flow<OnboardingStatus>
    fun observeCountry(): Flow<Country?>
    /**
     * Only citizenship may be null; the other three countries are required.
     */
    suspend fun saveCountries(
        primaryNationality: Country,
        residenceCountry: Country,
        birthCountry: Country,
        citizenship: Country?
    )
    suspend fun requestEmailRebind(email: String): EmailOtpRebindToken
    suspend fun generatePassCode(token: String, code: String): String
    suspend fun verifyPassCode(passCode: PassCode)
    suspend fun resetPassword(code: String, newPassword: String)
    fun observeBiometric(): Flow<Boolean>
    suspend fun logout()
    suspend fun updatePushToken(token: String?)
    suspend fun verifyEmailOtp(otpId: String, code: String)
    suspend fun resendEmailOtp(otpId: String): OtpToken
    suspend fun verifyRebindEmailOtp(otpId: String, code: String): EmailOtpRebindToken
}
