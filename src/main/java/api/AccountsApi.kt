/*
 * Retrofit API that returns a bank's accounts, with the bank chosen by the ProviderId header.
 */
package api

import banking.dto.TLAccountsResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface AccountsApi {

    @GET("/data/v1/accounts")
    suspend fun getAccounts(@Header("ProviderId") bankId: String): TLAccountsResponse
}
