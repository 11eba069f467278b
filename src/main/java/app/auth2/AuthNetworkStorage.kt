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
import restore.RestoreFinalizeDto
import restore.RestorePhoneVerifyDto
import session.SessionStore
import tokens.Token
import tech.prirelix.global.domain.entity.auth.EmailOtpRebindToken
import tech.prirelix.global.domain.entity.auth.OtpToken
import di.ServiceLocator

/**
 * Wraps OnboardingApi calls: token responses go through resultMapper, OTP responses through the
 * OtpTokenMapper held in api.
 */
internal class AuthNetworkStorage(serviceLocator: ServiceLocator, val api: OtpTokenMapper, val resultMapper: ResponseMapper, val sessionStore: SessionStore) {

    /**
     * The service is looked up once, when this object is built, not on each call.
     */
    private val authService = serviceLocator.get(OnboardingApi::class.java)

    suspend fun signUpInitiate(clientId: String, referredCode: String?): Token {
        return resultMapper.map(
            authService
            .signupInitiate(InitDto(
                transactionId = clientId,
                clientType = "MOBILE",
                clientMode = "ANDROID",
                referralCode = referredCode
            ))
        )
    }

    suspend fun signUpAssignPhoneNumber(countryCode: String, phone: String): OtpToken {
        return authService
            .signUpAssignMobilePhoneNumber(
                PhoneNumberDto(phone, countryCode)
            )
            .let {
                api.map(it)
            }
    }

    suspend fun signUpVerifyPhoneNumber(otpId: String, otpCode: String): Token {
        return resultMapper.map(
                authService.signUpVerifyAssignedMobilePhoneNumber(OtpDto(otpId, otpCode))
            )
    }

    suspend fun signUpResentMobileOtp(): OtpToken {
        return api.map(authService.signUpResendMobileOtp())
    }

    suspend fun signUp(nidHash: String, clientId: String): Token {
        return authService.register(RegistrationDto(nidHash, clientId))
            .let(resultMapper::map)
    }

    /**
     * Only the identification token is returned; the rest of the response is dropped.
     */
    suspend fun rebindByPhoneVerify(identificationToken: String, code: String): String {
        return authService.rebindByPhoneVerify(
            RestorePhoneVerifyDto(identificationToken, code)
        ).identificationToken
    }

    suspend fun rebindInitiate(email: String): EmailOtpRebindToken {
        val response = authService.rebindInitiate(
            EmailDto(email)
        )
        // rebindFinalize needs both the OTP id and the identification token from this response.
        return EmailOtpRebindToken(response.otpId, response.identificationToken)
    }

    suspend fun rebindFinalize(identificationToken: String, otpId: String, otpCode: String): Token {
        // RestoreFinalizeDto is positional, with otpCode first, so this argument order differs
        // from the parameter order.
        return authService
            .rebindFinalize(RestoreFinalizeDto(otpCode, identificationToken, otpId, "MOBILE", "ANDROID"))
            .let(resultMapper::map)
    }

    suspend fun rebindByPhoneResendOtp(restorePhoneCode: String): OtpToken
            = api.map(authService.rebindByPhoneResendOtp(restorePhoneCode))

    suspend fun loginWithPasscode(clientId: String, passcode: String): Token {
        return authService
            .login(loginByOneFactorDto = LoginByOneFactorDto(clientId, passcode))
            .let(resultMapper::map)
    }

    suspend fun refreshToken(token: String): Token {

        return authService.refreshToken(token)
            .let(resultMapper::map)
    }
}
