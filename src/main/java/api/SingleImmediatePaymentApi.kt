/*
 * Retrofit endpoints for single immediate payments: listing providers by client id and starting a
 * payment. These paths have no /external prefix. The initiation call takes the complete
 * Authorization header value from the caller.
 */
package api

import app.payment.model.TLPaymentRequest
import app.payment.model.TLPaymentResponse
import banking.dto.TLBanksResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SingleImmediatePaymentApi {
    @GET("/v2/all-single-immediate-payments-providers")
    suspend fun getSingleImmediatePaymentProviders(
        @Query("client_id") clientId: String
    ): TLBanksResponse

    @POST("/v2/single-immediate-payment-initiation-requests")
    suspend fun initiateSingleImmediatePayment(
        @Header("Authorization") authHeader: String,
        @Body request: TLPaymentRequest
    ): TLPaymentResponse
}
