package app.di.component2

import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.entity.auth.OtpToken
import tech.prirelix.global.domain.entity.auth.PassCode
import tech.prirelix.global.domain.entity.country.Country

interface AuthService {
    suspend fun verifyLoginOtp(code: String): OtpToken
    suspend fun refreshAuthToken(): OtpToken
    suspend fun loginWithEmail(email: String, password: String): OtpToken
    suspend fun updatePassword(current: String, new: String)
    fun observeLoggedIn(): Flow<Boolean>
    /**
     * Three positional Booleans; the compiler will not catch swapped arguments.
     */
    suspend fun updateProfileFlags(email: String, firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean)
    /**
     * Not suspending, unlike logout, so it can run outside a coroutine.
     */
    fun clearSession()
    suspend fun unlinkDevice(passCode: String)
    suspend fun logout()
    fun observeBiometricEnabled(): Flow<Boolean>

    /**
     * Three countries are required; countryD may be null.
     */
    suspend fun updateLocaleCountries(
        mainResidence: Country,
        nationality: Country,
        additional: Country,
        fourth: Country?,
    )

    suspend fun requestEmailRebind(email: String): EmailOtpRebindToken
    /**
     * Takes a token and a phone number and returns a String.
     */
    suspend fun exchangeEmailToken(token: String, phone: String): String
    suspend fun verifyPassCode(raw: PassCode)
    fun observeCurrentCountry(): Flow<Country?>
    suspend fun signUpInitiate()
    suspend fun linkEmail(email: String, password: String)

    /**
     * Emits false each time a signed-in user becomes signed out (a refused or expired token); the
     * state at subscription is not reported.
     */
    fun observeAuthFailure(): Flow<Boolean>

    /** Checks the code sent to the e-mail address under this OTP id. */
    suspend fun verifyEmailOtp(otpId: String, code: String)

    /** Sends a new e-mail code in place of this one and answers its OTP id. */
    suspend fun resendEmailOtp(otpId: String): OtpToken

    /** Sign-in on a new device: checks the e-mail code; an SMS code then goes to the customer's phone. */
    suspend fun verifyRebindEmailOtp(otpId: String, code: String): EmailOtpRebindToken
}
