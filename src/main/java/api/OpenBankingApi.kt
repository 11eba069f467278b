/*
 * Retrofit service for linked bank accounts: it fetches TLCredentialsDto credentials, then lists,
 * saves and deletes accounts and posts transaction info under a given account.
 */
package api

import app.payment.dto.BankAccountDto
import app.payment.dto.BankTransactionInfoDto
import banking.dto.TLCredentialsDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OpenBankingApi {

    @GET("/external/v1/obs/credentials")
    suspend fun getCredentials(): TLCredentialsDto

    @GET("/external/v1/obs/accounts")
    suspend fun getAccounts(): List<BankAccountDto>

    /**
     * Posts the whole list in one request and returns nothing, so the saved accounts have to be
     * read back with getAccounts.
     */
    @POST("/external/v1/obs/accounts")
    suspend fun createAccounts(@Body body: List<BankAccountDto>)

    @DELETE("/external/v1/obs/accounts/{accountId}")
    suspend fun deleteAccount(@Path("accountId") id: String)

    /**
     * Retrofit URL-encodes accountId into the path; the transaction info goes in the body and no
     * result comes back.
     */
    @POST("/external/v1/obs/accounts/{accountId}/transactions")
    suspend fun createTransaction(
        @Path("accountId") accountId: String,
        @Body body: BankTransactionInfoDto,
    )
}
