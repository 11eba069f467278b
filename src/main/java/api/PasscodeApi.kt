/*
 * Retrofit service for resetting a forgotten passcode in three calls whose types chain together.
 * Initiation returns an OTP token, verification takes an OtpDto and returns an identification
 * token, and finalization takes a PinCodeChangeDto and returns a TokenDto.
 */
package api

import auth.IdentificationTokenDto
import auth.OtpDto
import auth.OtpTokenDto
import auth.TokenDto
import pincode.PinCodeChangeDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PasscodeApi {

    @POST("/external/v1/auth/initiate-forgotten-passcode")
    suspend fun initiateForgottenPasscode(): OtpTokenDto

    @POST("/external/v1/auth/verify-forgotten-passcode")
    suspend fun verifyForgottenPasscode(@Body body: OtpDto): IdentificationTokenDto

    @POST("/external/v1/auth/finalize-change-passcode ")
    suspend fun finalizeChangePasscode(@Body body: PinCodeChangeDto): TokenDto
}
