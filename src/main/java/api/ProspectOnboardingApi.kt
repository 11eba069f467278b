/*
 * Retrofit service for the onboarding steps: profile and name data, address, tax residencies and
 * tax id config, PEP declarations, financial detail answers, marketing opt-in, geolocation, KYC
 * and PIN status checks, terms completion and customer creation. Most steps read their data with
 * GET and store it with PUT, PATCH or POST, and many of the writes return no body. Status calls
 * such as checkCustomerCreated, getSumsubKycStatus and getPinVerificationFinished take no input
 * and only read.
 */
package api

import app.document.AddressDataDto
import app.document.CustomerCreatedStatusDto
import app.document.FinancialDetailsDto
import app.document.IdvRegisterDto
import app.document.LocationDto
import app.document.MarketingOtpInAgreedDto
import app.document.NameSurnameDto
import app.document.PepInfoDto
import app.document.PinStatusDto
import app.document.ProfileDataConfirmBodyDto
import app.document.ProfileDataDto
import app.document.ProfileDataReviewDto
import app.document.ProspectApplicationDto
import app.document.ProspectDataDto
import app.document.SumsubStatusDto
import app.document.TaxConfigDto
import app.document.TaxResidenceDataBodyDto
import app.document.TaxResidenceDataDto
import app.document.UpdatePepDto
import app.document.UploadedDocsDto
import auth.TokenDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface ProspectOnboardingApi {

    /**
     * Sends no body and returns a TokenDto.
     */
    @POST("/external/v1/onboarding/customer-created")
    suspend fun createCustomer(): TokenDto

    /**
     * The only path here under /internal instead of /external; it sends no body and returns
     * nothing.
     */
    @POST("/internal/v1/onboarding/skip-callback/ixrerex")
    suspend fun skipIxrerexCallback()

    @GET("/external/v1/onboarding/get-prospect")
    suspend fun getProspect(): ProspectDataDto

    /**
     * Returns a bare String, so how the body is read depends on the converter the Retrofit
     * instance was built with.
     */
    @GET("/external/v1/onboarding/country-of-residence")
    suspend fun getCountryOfResidence(): String

    @GET("/external/v1/onboarding/profile-data")
    suspend fun getProfileData(): ProfileDataDto

    /**
     * Reading and writing use different types: the GET returns a ProfileDataDto, while this PUT
     * sends only a NameSurnameDto.
     */
    @PUT("/external/v1/onboarding/profile-data")
    suspend fun updateProfileData(@Body dto: NameSurnameDto)

    @GET("/external/v1/onboarding/check-customer-created")
    suspend fun checkCustomerCreated(): CustomerCreatedStatusDto

    @POST("/external/v1/onboarding/create-prospect-application")
    suspend fun createProspectApplication(): ProspectApplicationDto

    @POST("/external/v1/onboarding/pep-info")
    suspend fun submitPepInfo(@Body dto: PepInfoDto)

    @GET("/external/v1/onboarding/sumsub-kyc-status")
    suspend fun getSumsubKycStatus(): SumsubStatusDto

    @POST("/external/v1/onboarding/add-address-data")
    suspend fun addAddressData(@Body dto: AddressDataDto)

    /**
     * Sends the full list of residences in one PATCH and gets back a list of the same element type
     * that getTaxResidencies returns.
     */
    @PATCH("/external/v1/onboarding/put-tax-residencies")
    suspend fun putTaxResidencies(@Body dto: List<TaxResidenceDataBodyDto>): List<TaxResidenceDataDto>

    @PUT("/external/v1/onboarding/pep-update")
    suspend fun updatePepInfo(@Body dto: UpdatePepDto)

    @GET("/external/v1/onboarding/get-tax-residencies")
    suspend fun getTaxResidencies(): List<TaxResidenceDataDto>

    /**
     * Like tax-id-config and geolocation below, this path has no leading slash, so it resolves
     * against the base URL's path.
     */
    @GET("external/v1/onboarding/check-upload-doc-needed")
    suspend fun checkUploadDocNeeded(): UploadedDocsDto

    @POST("/external/v1/onboarding/register-pending-verification")
    suspend fun registerPendingVerification(@Body dto: IdvRegisterDto)

    @PUT("/external/v1/onboarding/update-marketing-opt-in")
    suspend fun updateMarketingOptIn(@Body dto: MarketingOtpInAgreedDto)

    @GET("/external/v1/onboarding/get-financial-detail-answers")
    suspend fun getFinancialDetailAnswers(): FinancialDetailsDto

    /**
     * Takes the same FinancialDetailsDto type that getFinancialDetailAnswers returns, so answers
     * read from the server can be changed and sent back.
     */
    @PUT("/external/v1/onboarding/add-financial-detail-answers")
    suspend fun addFinancialDetailAnswers(@Body dto: FinancialDetailsDto)

    @GET("external/v1/onboarding/tax-id-config")
    suspend fun getTaxIdConfig(): List<TaxConfigDto>

    @GET("/external/v1/onboarding/profile-data-review")
    suspend fun getProfileDataReview(): ProfileDataReviewDto

    /**
     * Returns the same AddressDataDto type that addAddressData posts.
     */
    @GET("/external/v1/onboarding/address-data")
    suspend fun getAddressData(): AddressDataDto

    /**
     * The only call here on a v2 path; every other call uses v1.
     */
    @PUT("/external/v1/onboarding/v2/profile-data-confirm")
    suspend fun updateProfileDataConfirm(@Body dto: ProfileDataConfirmBodyDto)

    @POST("external/v1/onboarding/geolocation")
    suspend fun submitGeolocation(@Body dto: LocationDto)

    @GET("/external/v1/onboarding/pin-verification-finished")
    suspend fun getPinVerificationFinished(): PinStatusDto

    @POST("/external/v1/onboarding/complete-tnc")
    suspend fun completeTnc()
}
