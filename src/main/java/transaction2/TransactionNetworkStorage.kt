/*
 * Fetches pages of an account's transactions from AccountApi for SyncPageLocalStorage, anchoring
 * each request on a transaction already held: fetchTop asks relative to the first one, fetchNext
 * relative to the last. Fetched DTOs become domain transactions through the mapper, and each
 * result carries a descending sort key chosen from the anchor.
 */
package transaction2

import app.instance.DateParser
import app.storage.SyncPageLocalStorage
import app.transaction2.TransactionDtoMapper
import api.AccountApi
import models.Transaction
import retrofit2.Retrofit

class TransactionNetworkStorage(
    serviceLocator: Retrofit,
    dateParser: DateParser,
    val mapper: TransactionDtoMapper,
) : SyncPageLocalStorage.RemoteSource<String, Transaction> {
    private val api: AccountApi = serviceLocator.create(AccountApi::class.java)

    override suspend fun fetchTop(
        accountId: String,
        pageSize: Int,
        transactions: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        val first = transactions.firstOrNull()
        val keyId = first?.transactionSequenceNumber
        // With no held transactions both key and direction stay null, so the request carries no
        // anchor; otherwise the first item's sequence number is sent with GREATER.
        val direction = if (first == null) null else "GREATER"

        // This local name hides the transactions parameter; first was read beforehand, so later
        // lines see only the fetched DTOs.
        val transactions =
            api.getAccountTransactionsV1(
                accountId = accountId,
                numberOfTransactions = pageSize,
                transactionSequenceNumber = keyId,
                entryBy = direction
            )

        // The whole page is dropped as soon as one transaction has no date
        val items = transactions.takeUnless { it.any { trx -> trx.dateTime == null } }.orEmpty()
            .map { mapper.toPostedTransaction(it) }
        // hasNext is false whenever the page is empty, including when it was dropped for a missing
        // date.
        return SyncPageLocalStorage.NetworkResult(
            dataList = items,
            sortedByDescending = { transaction -> if (first == null || first.sortNumber != -1L) transaction.sortNumber else transaction.date },
            hasNext = items.isNotEmpty()
        )
    }

    override suspend fun fetchNext(
        accountId: String,
        pageSize: Int,
        transactions: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        val last = transactions.lastOrNull()
        val keyId = last?.transactionSequenceNumber
        // Mirrors fetchTop but anchors on the last held item with LESS, keeping the same date
        // check and sort-key rule.
        val direction = if (last == null) null else "LESS"

        val transactions =
            api.getAccountTransactionsV1(
                accountId = accountId,
                numberOfTransactions = pageSize,
                transactionSequenceNumber = keyId,
                entryBy = direction
            )

        // The whole page is dropped as soon as one transaction has no date
        val items = transactions.takeUnless { it.any { trx -> trx.dateTime == null } }.orEmpty()
            .map { mapper.toPostedTransaction(it) }

        return SyncPageLocalStorage.NetworkResult(
            dataList = items,
            sortedByDescending = { transaction -> if (last == null || last.sortNumber != -1L) transaction.sortNumber else transaction.date },
            hasNext = items.isNotEmpty()
        )
    }
}
