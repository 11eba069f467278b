/*
 * Retrofit service for currency exchange: available currencies and pairs, creating and reading a
 * quote, and running a conversion. createWelveTix returns a WelveTixDto, and getWelveTix fetches
 * one by its quoteId.
 */
package api

import exchange.CurrencyPairDto
import exchange.ExchangeRequestDto
import exchange.ExchangeResponseDto
import app.welvetix.WelveTixBodyDto
import app.welvetix.WelveTixDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FxApi {

    /**
     * Same path as BeneficiaryApi.getBeneficiaryCurrencies, but sent with no country query and
     * read as a plain list of strings.
     */
    @GET("/external/v1/dictionary/currencies")
    suspend fun getCurrencies(): List<String>

    @GET("/external/v1/fx/quote/{quoteId}")
    suspend fun getWelveTix(@Path("quoteId") quoteId: String): WelveTixDto

    @GET("/external/v1/fx/currency-pairs")
    suspend fun getCurrencyPairs(): List<CurrencyPairDto>

    @POST("/external/v1/fx/conversion")
    suspend fun convertFx(@Body body: ExchangeRequestDto): ExchangeResponseDto

    @POST("/external/v1/fx/quote")
    suspend fun createWelveTix(@Body body: WelveTixBodyDto): WelveTixDto
}
