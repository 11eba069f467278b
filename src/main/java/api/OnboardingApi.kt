/*
 * Retrofit endpoints for sign-up, login, session refresh and restoring access by e-mail. The
 * onboarding calls return TokenDto or OtpTokenDto, or nothing for the update and verify-email
 * calls. The restore calls return RebindByEmailResponseDto or IdentificationTokenDto, and
 * finalizeRestore returns a TokenDto.
 */
package api

import app.dto.auth.EmailDto
import app.dto.auth.InitDto
import app.dto.auth.LoginByOneFactorDto
import app.dto.auth.PhoneNumberDto
import app.dto.auth.RegistrationDto
import app.dto.auth.UpdateCitizenshipsDto
import app.dto.auth.UpdateDto
import auth.IdentificationTokenDto
import auth.OtpDto
import auth.OtpTokenDto
import auth.TokenDto
import auth.otp.RebindByEmailResponseDto
import restore.FinalizeRestoreDto
import restore.VerifyPhoneRequestDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST

interface OnboardingApi {
    @POST("external/v1/onboarding/initiate")
    suspend fun initiateOnboarding(
        @Body initDto: InitDto
    ): TokenDto

    @POST("external/v1/onboarding/verify-mobile-phone")
    suspend fun verifyMobilePhone(
        @Body otpDto: OtpDto
    ): TokenDto

    /**
     * Sends no body and no parameters, only the bare POST.
     */
    @POST("external/v1/onboarding/resend-sms-otp")
    suspend fun resendSmsOtp(): OtpTokenDto

    @POST("external/v1/onboarding/setup-mobile-phone")
    suspend fun setupMobilePhone(
        @Body phoneNumberDto: PhoneNumberDto
    ): OtpTokenDto

    /**
     * Posts to the v2 update path and returns no body.
     */
    @POST("external/v1/onboarding/v2/update")
    suspend fun updateOnboarding(@Body updateDto: UpdateDto)

    /**
     * Login sits under the auth prefix but returns the same TokenDto type as the onboarding steps.
     */
    @POST("external/v1/auth/login")
    suspend fun login(@Body loginDto: LoginByOneFactorDto): TokenDto

    /**
     * Despite its get name, this posts the citizenships and returns no body, so only success or an
     * exception comes back.
     */
    @POST("/external/v1/onboarding/country-info")
    suspend fun getCountryInfo(@Body dto: UpdateCitizenshipsDto)

    /**
     * The refresh token is sent as the X-Access-Token header value, with no request body.
     */
    @POST("/external/v1/auth/refresh-session")
    suspend fun refreshSession(@Header("X-Access-Token") refreshToken: String): TokenDto

    @POST("/external/v1/onboarding/register")
    suspend fun register(@Body registrationDto: RegistrationDto): TokenDto

    /**
     * The otpToken argument fills the {otpId} segment. For example, token t1 gives
     * /external/v1/restore/by-email/resend-otp/t1.
     */
    @POST("/external/v1/restore/by-email/resend-otp/{otpId}")
    suspend fun resendRestoreOtp(@Path("otpId") otpToken: String): OtpTokenDto

    @POST("/external/v1/restore/by-email/v2/verify-phone")
    suspend fun verifyRestorePhone(@Body verificationPhoneRequestDto: VerifyPhoneRequestDto): IdentificationTokenDto

    @POST("/external/v1/restore/by-email/finalize")
    suspend fun finalizeRestore(@Body finalizeRestoreDto: FinalizeRestoreDto): TokenDto

    @POST("/external/v1/restore/by-email/v2/initiate")
    suspend fun initiateRestoreByEmailV2(@Body emailDto: EmailDto): RebindByEmailResponseDto

    @POST("/external/v1/onboarding/verify-email")
    suspend fun verifyEmail(@Body otpDto: OtpDto)

    /**
     * Same pattern as the restore resend: the token string becomes the {otpId} path segment.
     */
    @POST("/external/v1/onboarding/resend-email-otp/{otpId}")
    suspend fun resendEmailOtp(@Path("otpId") otpToken: String): OtpTokenDto

    /**
     * Sign-in on a new device by the e-mail code: once it is right, a code goes to the phone of
     * the customer, answered like initiateRestoreByEmailV2.
     */
    @POST("/external/v1/restore/by-email/verify-email")
    suspend fun verifyRestoreEmail(@Body otpDto: OtpDto): RebindByEmailResponseDto
}
