/*
 * Retrofit endpoints for card cashback: the ZalleRenDto balance from v1 and v2 paths, the total
 * earned, options, a two-step redeem, a history list and single entries, and offers by country.
 * Redeem starts with a one-factor login that returns an IdentificationTokenDto.
 * finalizeCashbackRedeem then takes that token type as its body.
 */
package api

import app.dto.ZalleRenDto
import app.dto.CashbackOptionsDto
import app.dto.CashbackTransactionDto
import app.dto.OffersDto
import app.dto.auth.LoginByOneFactorDto
import app.dto.payment.AmountDto
import auth.IdentificationTokenDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CashbackApi {
    @GET("/external/v1/cards/cashback")
    suspend fun getCashback(): ZalleRenDto

    @GET("/external/v1/cards/cashback/totalEarned")
    suspend fun getCashbackTotalEarned(): AmountDto

    @GET("/external/v1/cards/cashback/options")
    suspend fun getCashbackOptions(): CashbackOptionsDto

    @POST("external/v1/cards/cashback/initiate-redeem")
    suspend fun initiateCashbackRedeem(@Body loginDto: LoginByOneFactorDto): IdentificationTokenDto

    @POST("/external/v1/cards/cashback/finalize-redeem")
    suspend fun finalizeCashbackRedeem(@Body body: IdentificationTokenDto)

    /**
     * Null dates are dropped from the query. When a Kotlin caller omits limit, the default applies
     * and limit=20 is sent.
     */
    @GET("/external/v1/cards/cashback/transactionHistory")
    suspend fun getCashbackTransactionHistory(
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("limit") limit: Int = 20
    ): List<CashbackTransactionDto>

    /**
     * Single entries use the transactionsHistory segment, with an s, which differs from the list
     * path above.
     */
    @GET("/external/v1/cards/cashback/transactionsHistory/{refId}")
    suspend fun getCashbackTransaction(@Path("refId") refId: String): CashbackTransactionDto

    /**
     * The country goes in as a query parameter, the same as for getLatestWelriRen below.
     */
    @GET("/external/v2/cashback/offers")
    suspend fun getWelriRen(@Query("country")  country: String): OffersDto

    @GET("/external/v2/cashback")
    suspend fun getCashbackV2(): ZalleRenDto

    @GET("/external/v2/cashback/offers/latest")
    suspend fun getLatestWelriRen(@Query("country") country: String): OffersDto
}
