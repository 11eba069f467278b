/*
 * Declares Retrofit endpoints for accounts: reading the current one or all of them, opening one,
 * listing the available currencies, deleting one by id, and paging through transactions. Each call
 * is a suspend function, so the caller runs it in a coroutine and gets the decoded body back or an
 * exception.
 */
package api

import account.AccountDto
import app.beneficiary.OpenAccountDto
import transaction.TransactionDto
import transaction.TransactionEnrichedDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountApi {

    @GET("/external/v1/account")
    suspend fun getAccount(): AccountDto

    @POST("/external/v1/account")
    suspend fun createAccount(@Body body: OpenAccountDto): AccountDto

    @GET("/external/v1/account/all")
    suspend fun getAllAccounts(): List<AccountDto>

    @GET("/external/v1/account/available-currencies")
    suspend fun getAvailableCurrencies(): List<String>

    /**
     * The v2 and v1 transaction lists take the same query parameters but decode into different
     * DTOs. Retrofit leaves a null transactionSequenceNumber or entryBy out of the query string.
     */
    @GET("/external/v2/account/transactions/all")
    suspend fun getAccountTransactionsV2(
        @Query("accountId") accountId: String,
        @Query("numberOfTransactions") numberOfTransactions: Int,
        @Query("transactionSequenceNumber") transactionSequenceNumber: String?,
        @Query("entryBy") entryBy: String?
    ): List<TransactionEnrichedDto>

    @GET("/external/v1/account/transactions/all")
    suspend fun getAccountTransactionsV1(
        @Query("accountId") accountId: String,
        @Query("numberOfTransactions") numberOfTransactions: Int,
        @Query("transactionSequenceNumber") transactionSequenceNumber: String?,
        @Query("entryBy") entryBy: String?
    ): List<TransactionDto>

    @DELETE("/external/v1/account")
    suspend fun deleteAccount(@Query("accountId") accountId: String)
}
