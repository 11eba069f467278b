/*
 * Wraps the onboarding REST service created by Retrofit and turns its responses into domain values
 * for sign-up, phone and email OTP checks and resends, account restore ("rebind"), passcode login
 * and session refresh. Calls that end in a session go through resultMapper to produce a Token, OTP
 * responses go through the OtpTokenMapper held in api, and email restore responses are built into
 * EmailOtpRebindToken directly. Each method is a single suspend call, and the class keeps no state
 * between calls besides the shared service instance.
 */
package app.auth2

import api.OnboardingApi
import app.dto.auth.EmailDto
import app.dto.auth.InitDto
import app.dto.auth.LoginByOneFactorDto
import app.dto.auth.PhoneNumberDto
import app.dto.auth.RegistrationDto
import app.mapper.OtpTokenMapper
import app.mapper.ResponseMapper
import auth.OtpDto
import restore.FinalizeRestoreDto
import restore.VerifyPhoneRequestDto
import tokens.Token
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.entity.auth.OtpToken
import retrofit2.Retrofit

internal class AuthNetworkStorage(serviceLocator: Retrofit, val api: OtpTokenMapper, val resultMapper: ResponseMapper) {

    /**
     * Created once when the class is built and shared by every method below.
     */
    val authService = serviceLocator.create(OnboardingApi::class.java)

    /**
     * clientId is sent as the installation id, and the referral code may be null. The device type
     * and OS are always fixed to mobile Android.
     */
    suspend fun signUpInitiate(clientId: String, referredCode: String?): Token {
        return resultMapper.map(
            authService
            .initiateOnboarding(InitDto(
                installationId = clientId,
                deviceType = "MOBILE",
                os = "ANDROID",
                referralId = referredCode
            ))
        )
    }

    /**
     * The phone is passed first and the country code second, which is the reverse of this method's
     * parameter order.
     */
    suspend fun signUpAssignPhoneNumber(countryCode: String, phone: String): OtpToken {
        return authService
            .setupMobilePhone(
                PhoneNumberDto(phone, countryCode)
            )
            .let {
                api.map(it)
            }
    }

    /**
     * The OTP id from signUpAssignPhoneNumber is paired here with the code the user entered.
     */
    suspend fun signUpVerifyPhoneNumber(otpId: String, otpCode: String): Token {
        return resultMapper.map(
                authService.verifyMobilePhone(OtpDto(otpId, otpCode))
            )
    }

    suspend fun signUpResentMobileOtp(): OtpToken {
        return api.map(authService.resendSmsOtp())
    }

    suspend fun signUp(nidHash: String, clientId: String): Token {
        return authService.register(RegistrationDto(nidHash, clientId))
            .let(resultMapper::map)
    }

    /**
     * Returns only the identificationToken from the response, which is the kind of value
     * rebindFinalize takes.
     */
    suspend fun rebindByPhoneVerify(identificationToken: String, code: String): String {
        return authService.verifyRestorePhone(
            VerifyPhoneRequestDto(identificationToken, code)
        ).identificationToken
    }

    suspend fun rebindInitiate(email: String): EmailOtpRebindToken {
        val response = authService.initiateRestoreByEmailV2(
            EmailDto(email)
        )
        // The OTP id is verified later; the last four digits hint at the phone the OTP went to.
        return EmailOtpRebindToken(response.otpId, response.last4Digits)
    }

    /**
     * The response is discarded, so this returns no token and gives no result beyond completing.
     */
    suspend fun signUpVerifyEmail(otpId: String, otpCode: String) {
        authService.verifyEmail(OtpDto(otpId, otpCode))
    }

    suspend fun signUpResendEmailOtp(otpId: String): OtpToken =
        api.map(authService.resendEmailOtp(otpId))

    /**
     * The response is read the same way as in rebindInitiate, yielding a new OTP id and the last
     * four digits.
     */
    suspend fun rebindVerifyEmail(otpId: String, otpCode: String): EmailOtpRebindToken {
        val response = authService.verifyRestoreEmail(OtpDto(otpId, otpCode))
        return EmailOtpRebindToken(response.otpId, response.last4Digits)
    }

    suspend fun rebindFinalize(identificationToken: String, otpId: String, otpCode: String): Token {
        // FinalizeRestoreDto is positional, with otpCode first, so this argument order differs
        // from the parameter order.
        return authService
            .finalizeRestore(FinalizeRestoreDto(otpCode, identificationToken, otpId, "MOBILE", "ANDROID"))
            .let(resultMapper::map)
    }

    suspend fun rebindByPhoneResendOtp(restorePhoneCode: String): OtpToken
            = api.map(authService.resendRestoreOtp(restorePhoneCode))

    /**
     * clientId and passcode go in positional order to the one-factor login body.
     */
    suspend fun loginWithPasscode(clientId: String, passcode: String): Token {
        return authService
            .login(loginDto = LoginByOneFactorDto(clientId, passcode))
            .let(resultMapper::map)
    }

    /**
     * The raw token string is passed as is, and the response is mapped to a new Token.
     */
    suspend fun refreshToken(token: String): Token {

        return authService.refreshSession(token)
            .let(resultMapper::map)
    }
}
