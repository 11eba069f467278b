/*
 * Retrofit service that creates a payment quote from a PaymentQuoteBodyDto and reads one back by
 * quoteId; both calls return the same PaymentQuoteDto type.
 */
package api

import app.welvetix.PaymentQuoteBodyDto
import app.welvetix.PaymentQuoteDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentQuoteApi {

    @GET("/external/v1/payment/quote/{quoteId}")
    suspend fun getPaymentQuote(@Path("quoteId") quoteId: String): PaymentQuoteDto

    @POST("/external/v1/payment/quote")
    suspend fun createPaymentQuote(@Body body: PaymentQuoteBodyDto): PaymentQuoteDto
}
