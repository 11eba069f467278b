/*
 * Retrofit endpoints for funding an account: payment configs, saved cards, requesting a top-up,
 * adding a card, reading payment and card status, deleting a card, opening a payment session and
 * moving funds. The two status calls take a payment id or a card id in the path. Versions differ
 * per call across the v1, v2 and v3 prefixes.
 */
package api

import app.payment.dto.AddNewCardStatusResponseDto
import app.payment.dto.ExternalAddNewCardRequestDto
import app.payment.dto.MoveFundsDto
import app.payment.dto.NewCardRequestedResponseDto
import app.payment.dto.NewTopUpRequestedResponseDto
import app.payment.dto.RequestTopUpRequestDto
import app.payment.dto.TopUpStatusResponseDto
import app.payment.dto2.PaymentConfigDto
import payment2.JPaymentSessionDto
import payment2.JPaymentSessionRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST

interface TopUpApi {
    @GET("/external/v1/top-up/payments/configs")
    suspend fun getTopUpConfigs(): PaymentConfigDto

    /**
     * Saved cards come from a v1 path, while adding cards and card status use v3 and deleting uses
     * v2.
     */
    @GET("/external/v1/top-up/cards")
    suspend fun getTopUpCards(): List<app.payment.dto.SavedCardDtoV1>

    @POST("/external/v3/top-up/payments/request-top-up")
    suspend fun requestTopUp(@Body dto: RequestTopUpRequestDto): NewTopUpRequestedResponseDto

    @POST("/external/v3/top-up/cards")
    suspend fun addTopUpCard(@Body dto: ExternalAddNewCardRequestDto): NewCardRequestedResponseDto


    @GET("/external/v3/top-up/payments/{paymentId}/status")
    suspend fun getPaymentTopUpStatus(@Path("paymentId") paymentId: String): TopUpStatusResponseDto

    @GET("/external/v3/top-up/cards/{cardId}/status")
    suspend fun getCardTopUpStatus(@Path("cardId") cardId: String): AddNewCardStatusResponseDto

    /**
     * Returning Response<Unit> makes Retrofit hand back non-2xx replies instead of throwing, so
     * the caller has to check isSuccessful itself.
     */
    @DELETE("/external/v2/top-up/cards/{cardId}")
    suspend fun deleteTopUpCard(@Path("cardId") cardId: String): Response<Unit>

    @POST("/external/v1/top-up/payments/session")
    suspend fun createTopUpSession(@Body dto: JPaymentSessionRequestDto) : JPaymentSessionDto

    @POST("/external/v1/top-up/payments/move-funds")
    suspend fun moveFunds(@Body dto: MoveFundsDto)
}
