/*
 * Retrofit endpoints for payment cards: listing an account's cards; reading secured details,
 * controls, tokens and delivery status; changing lock state, controls, PIN or activation; and
 * Google Pay push provisioning. The PIN change starts with a one-factor login that returns an
 * IdentificationTokenDto. Both finalize calls for PIN and activation send an identification token
 * in their body.
 */
package api

import app.dto.auth.LoginByOneFactorDto
import account.card.AccountCardLockDto
import auth.IdentificationTokenDto
import card.dto.AddressDataDto
import card.dto.AddressFieldValidationErrorDto
import card.dto.CardControlSettingDto
import card.dto.CardControlsDto
import card.dto.CardDeliveryOptionDto
import card.dto.CardDeliveryStatusDto
import card.dto.CardDesignDto
import card.dto.CardDto
import card.dto.CardPushProvisioningDto
import card.dto.CardPushProvisioningRequestDto
import card.dto.CardSecureDto
import card.dto.CardTokensDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardsApi {
    /**
     * The path segment here is an account id rather than a card id, so cards are fetched per
     * account.
     */
    @GET("/external/v1/cards/{accountId}")
    suspend fun getCards(@Path("accountId") accountId: String): List<CardDto>

    @GET("/external/v1/cards/{cardId}/securedDetails")
    suspend fun getSecuredDetails(@Path("cardId") cardId: String): CardSecureDto

    @PATCH("/external/v1/cards/{cardId}/cancel")
    suspend fun cancelCard(@Path("cardId") cardId: String)

    @POST("/external/v1/cards/{cardId}/push-provisioning/google-pay")
    suspend fun pushProvisioningGooglePay(
        @Path("cardId") cardId: String,
        @Body body: CardPushProvisioningRequestDto
    ): CardPushProvisioningDto

    @PATCH("/external/v1/cards/{cardId}/controls")
    suspend fun updateCardControls(
        @Path("cardId") cardId: String,
        @Body body: CardControlSettingDto
    ): CardControlsDto

    @GET("/external/v1/cards/{cardId}/controls")
    suspend fun getCardControls(@Path("cardId") cardId: String): CardControlsDto

    @PATCH("/external/v1/cards/{cardId}/lock")
    suspend fun lockCard(
        @Path("cardId") cardId: String,
        @Body body: AccountCardLockDto
    )

    /**
     * Retrofit drops a null membershipPlan, so the request then carries no plan parameter at all.
     */
    @GET("/external/v1/cards/designs")
    suspend fun getCardDesigns(
        @Query("membershipPlan") membershipPlan: String?
    ): List<CardDesignDto>

    /**
     * Answers with a list of field-level validation errors for the posted address rather than a
     * single flag.
     */
    @POST("/external/v1/cards/deliveryAddress/validate")
    suspend fun validateDeliveryAddress(@Body address: AddressDataDto): List<AddressFieldValidationErrorDto>

    /**
     * Although it sits with the card calls, this path lives under the billing prefix and keys
     * options by country code.
     */
    @GET("/external/v1/billing/cards/deliveryOptions/{countryCode}")
    suspend fun getDeliveryOptions(@Path("countryCode") countryCode: String): List<CardDeliveryOptionDto>

    /**
     * First step of a PIN change. It returns an IdentificationTokenDto, and the body of
     * finalizeUpdatePin likewise holds an identificationToken next to the new PIN.
     */
    @POST("/external/v1/cards/initiate-update-pin")
    suspend fun initiateUpdatePin(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto

    @POST("/external/v1/cards/{cardId}/finalize-update-pin")
    suspend fun finalizeUpdatePin(
        @Path("cardId") cardId: String,
        @Body body: app.card.dto.CardPinRequestDto
    )

    /**
     * Paged list of the card's tokens. For example, fromRecord 40 and recordsCount 20 send
     * from_record=40&records_count=20. The order field and direction strings are passed through as
     * given.
     */
    @GET("/external/v1/cards/{cardId}/tokens")
    suspend fun getCardTokens(
        @Path("cardId") cardId: String,
        @Query("from_record") fromRecord: Int,
        @Query("records_count") recordsCount: Int,
        @Query("order_field") orderField: String,
        @Query("order_direction") orderDirection: String
    ): CardTokensDto

    @GET("/external/v1/cards/{cardId}/deliveryStatus")
    suspend fun getDeliveryStatus(@Path("cardId") cardId: String): CardDeliveryStatusDto

    /**
     * The body holds only an identification token, and the reply carries the PIN as plain text in
     * CardPinResponseDto.
     */
    @POST("/external/v1/cards/{cardId}/finalize-receive-cardPin")
    suspend fun finalizeReceiveCardPin(
        @Path("cardId") cardId: String,
        @Body body: app.card.dto.ReceiveCardDetailsDto
    ): app.card.dto.CardPinResponseDto

    @POST("/external/v1/cards/{cardId}/remind3DSPassword")
    suspend fun sendRemind3DSPassword(@Path("cardId") cardId: String)

    /**
     * Activation sends IdentificationTokenDto directly as the body, with no wrapper DTO.
     */
    @POST("/external/v1/cards/{cardId}/finalize-activate-card")
    suspend fun finalizeActivateCard(
        @Path("cardId") cardId: String,
        @Body body: IdentificationTokenDto
    )
}
