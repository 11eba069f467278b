/*
 * Retrofit API for money requests and bill splitting. The debtor side accepts or rejects a
 * request, and the creditor side cancels one, each by its path id. Bill splits are created from a
 * request body and read back by id. The debtor and creditor lists are fetched one page at a time.
 */
package api

import app.fenberen.FenbeRenCreateRequestDto
import app.fenberen.FenbeRenCreateResponseDto
import app.fenberen.FenbeRenDetailDto
import app.fenberen.FenbeRenListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RequestMoneyApi {
    /**
     * Accepting a request also needs an identificationToken, which is sent as a query parameter.
     */
    @POST("/external/v1/payment/request-money/requests/{requestId}/debtor/accept")
    suspend fun acceptRequest(
        @Path("requestId") requestId: String,
        @Query("identificationToken") identificationToken: String
    )

    @POST("/external/v1/payment/request-money/requests/{requestId}/debtor/reject")
    suspend fun rejectRequest(@Path("requestId") requestId: String)

    @POST("/external/v1/payment/request-money/requests/{requestId}/creditor/cancel")
    suspend fun cancelRequest(@Path("requestId") requestId: String)

    @POST("/external/v1/payment/request-money/split-the-bill")
    suspend fun fenbeRen(@Body body: FenbeRenCreateRequestDto): FenbeRenCreateResponseDto

    @GET("/external/v1/payment/request-money/split-the-bill/{requestId}")
    suspend fun getSplitBill(@Path("requestId") requestId: String): FenbeRenDetailDto

    /**
     * Both list calls take the same page and size query parameters and return FenbeRenListDto.
     */
    @GET("/external/v1/payment/request-money/requests/debtor/all")
    suspend fun getDebtorRequests(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): FenbeRenListDto

    @GET("/external/v1/payment/request-money/requests/creditor/all")
    suspend fun getCreditorRequests(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): FenbeRenListDto
}
