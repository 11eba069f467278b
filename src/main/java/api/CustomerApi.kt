/*
 * Retrofit service for the signed-in customer: profile and address, contact-data changes, card
 * activation, passcode change, app rating and student verification status. The contact-data change
 * spans several calls whose types chain together: initiateUpdate returns an OTP token,
 * verifyUpdateCustomerData takes an OtpDto and returns an identification token,
 * finalizeUpdateCustomerData returns another OTP token, and saveCustomerData takes an OtpDto.
 * resendOtp reissues a code for a given otp id.
 */
package api

import app.dto.auth.LoginByOneFactorDto
import app.dto2.CustomerProfileDto
import app.dto2.CustomerRequestDto
import app.dto2.StudentVerificationDto
import app.passcode.PasscodeChangeRequest
import auth.IdentificationTokenDto
import auth.OtpDto
import auth.OtpTokenDto
import auth.TokenDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

    @GET("/external/v1/customer")
    suspend fun getCustomer(): CustomerProfileDto

    @PATCH("/external/v1/customer/save/customer-address")
    suspend fun saveCustomerAddress(@Body customer: CustomerRequestDto)

    @POST("/external/v1/customer/app-rated")
    suspend fun rateApp()

    @POST("/external/v1/customer/resend-otp/{otpId}")
    suspend fun resendOtp(@Path("otpId") otpId: String): OtpTokenDto

    /**
     * The one-factor login data goes in the JSON body while dataType travels in the query string.
     */
    @POST("/external/v1/customer/initiate-update")
    suspend fun initiateUpdate(
        @Body loginDto: LoginByOneFactorDto,
        @Query("dataType") type: String
    ): OtpTokenDto

    @PATCH("/external/v1/customer/verify-update/customer-data")
    suspend fun verifyUpdateCustomerData(@Body otpId: OtpDto): IdentificationTokenDto

    @POST("/external/v1/customer/finalize-update/customer-data")
    suspend fun finalizeUpdateCustomerData(@Body customer: CustomerRequestDto): OtpTokenDto

    @POST("/external/v1/customer/save/customer-data")
    suspend fun saveCustomerData(@Body otpDto: OtpDto)

    /**
     * Paths with no leading slash, like this one and the two below, resolve against the base URL's
     * path, while paths starting with a slash replace that path.
     */
    @POST("external/v1/cards/initiate-activate-card")
    suspend fun initiateActivateCard(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto

    @POST("external/v1/customer/initiate-change-passcode")
    suspend fun initiateChangePasscode(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto

    /**
     * Returns a TokenDto, unlike initiateChangePasscode, which returns an IdentificationTokenDto.
     */
    @POST("external/v1/customer/finalize-change-passcode")
    suspend fun finalizeChangePasscode(@Body changePasscodeDto: PasscodeChangeRequest): TokenDto

    @GET("/external/v1/customer/student-verification")
    suspend fun getStudentVerification(): StudentVerificationDto
}
