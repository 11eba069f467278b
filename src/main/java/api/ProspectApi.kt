/*
 * Retrofit service for the prospect profile and its data changes, matching CustomerApi's update
 * and passcode-change calls under prospect paths, plus the billing plans config. The update calls
 * chain by type: initiateUpdate returns an OTP token, verifyUpdate takes an OtpDto and returns an
 * identification token, finalizeUpdate returns an OTP token again, and updateCustomerData takes an
 * OtpDto.
 */
package api

import app.dto.auth.LoginByOneFactorDto
import app.dto2.CustomerRequestDto
import app.passcode.PasscodeChangeRequest
import app.prospect.ProspectDto
import auth.IdentificationTokenDto
import auth.OtpDto
import auth.OtpTokenDto
import auth.TokenDto
import membership.MembershipPlanDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProspectApi {

    @GET("/external/v1/prospect")
    suspend fun getProspect(): ProspectDto

    @POST("/external/v1/prospect/customer-data")
    suspend fun updateCustomerData(@Body otpDto: OtpDto)

    @PATCH("/external/v1/prospect/customer-address")
    suspend fun updateCustomerAddress(@Body customer: CustomerRequestDto)

    @POST("/external/v1/prospect/initiate-update")
    suspend fun initiateUpdate(
        @Body loginDto: LoginByOneFactorDto,
        @Query("dataType") type: String,
    ): OtpTokenDto

    @PATCH("/external/v1/prospect/verify-update")
    suspend fun verifyUpdate(@Body otpId: OtpDto): IdentificationTokenDto

    @POST("/external/v1/prospect/finalize-update")
    suspend fun finalizeUpdate(@Body customer: CustomerRequestDto): OtpTokenDto

    /**
     * The resend path here sits under update/resend-otp, not directly under the prospect path as
     * in CustomerApi.
     */
    @POST("/external/v1/prospect/update/resend-otp/{otpId}")
    suspend fun resendOtp(@Path("otpId") otpId: String): OtpTokenDto

    @POST("external/v1/prospect/initiate-change-passcode")
    suspend fun initiateChangePasscode(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto

    @POST("external/v1/prospect/finalize-change-passcode")
    suspend fun finalizeChangePasscode(@Body changePasscodeDto: PasscodeChangeRequest): TokenDto

    /**
     * Lives under billing rather than prospect, and returns the whole plan list with no
     * parameters.
     */
    @GET("external/v1/billing/plans/config")
    suspend fun getPlansConfig(): List<MembershipPlanDto>
}
