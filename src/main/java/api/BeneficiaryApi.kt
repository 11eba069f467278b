/*
 * Retrofit service for payment beneficiaries: it lists, reads, creates, updates and deletes them,
 * and looks up what a beneficiary depends on (countries, currencies for a country, payment types
 * and a dynamic form spec). Each method is a suspend function, so it must be called from a
 * coroutine, and a non-2xx status is thrown as a retrofit2.HttpException instead of being
 * returned.
 */
package api

import app.beneficiary.AddBeneficiaryDto
import app.beneficiary.BeneficiaryDto
import app.beneficiary.BeneficiarySpecDto
import app.beneficiary.UpdateBeneficiaryDto
import app.payment.dto2.PayBeneficiaryCurrenciesDto
import app.payment.dto2.PaymentTypeDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BeneficiaryApi {

    /**
     * Retrofit leaves out a null query value, so passing null fetches the list with no
     * accountHolderName filter at all.
     */
    @GET("/external/v1/beneficiaries")
    suspend fun getBeneficiaries(@Query("accountHolderName") query: String?): List<BeneficiaryDto>

    @DELETE("/external/v1/beneficiary/{id}")
    suspend fun deleteBeneficiary(@Path("id") beneficiaryId: String)

    /**
     * All five query values are non-null, so every one is always sent; the path's trailing slash
     * is kept as written.
     */
    @GET("/external/v2/beneficiary/dynamic-form/")
    suspend fun getDynamicForm(
        @Query("legalType") legalType: String,
        @Query("paymentType") paymentType: String,
        @Query("sourceCurrency") sourceCurrency: String,
        @Query("targetCurrency") targetCurrency: String,
        @Query("targetCountry") targetCountry: String,
    ): BeneficiarySpecDto

    @POST("/external/v2/beneficiary")
    suspend fun createBeneficiary(@Body body: AddBeneficiaryDto): BeneficiaryDto

    @GET("/external/v1/dictionary/countries")
    suspend fun getBeneficiaryCountries(): List<String>

    @GET("/external/v1/dictionary/currencies")
    suspend fun getBeneficiaryCurrencies(@Query("country") country: String): PayBeneficiaryCurrenciesDto

    @GET("/external/v1/beneficiary/{id}")
    suspend fun getBeneficiary(@Path("id") beneficiaryId: String): BeneficiaryDto

    /**
     * Declared with no return type, so any response body is discarded and a failure shows up only
     * as a thrown exception.
     */
    @PUT("/external/v1/beneficiary/{id}")
    suspend fun updateBeneficiary(
        @Path("id") beneficiaryId: String,
        @Body body: UpdateBeneficiaryDto,
    )

    /**
     * legalType may be null, and then beneficiaryLegalType is left off the request; country and
     * currency are always sent under the query names given here.
     */
    @GET("/external/v1/beneficiary/payment-types")
    suspend fun getPaymentTypes(
        @Query("priteTo") country: String,
        @Query("torsaRio") currency: String,
        @Query("beneficiaryLegalType") legalType: String?,
    ): List<PaymentTypeDto>
}
