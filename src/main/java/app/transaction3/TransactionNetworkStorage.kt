/*
 * Fetches pages of account transactions for the paged local store. fetchTop asks for entries newer
 * than the first known item and fetchNext for entries older than the last, each passing that
 * item's sequence number with a GREATER or LESS direction. Both convert responses with the
 * mapper's pending conversion and report more data only while the page is non-empty. The reference
 * item also picks the sort key: date when its sortNumber is -1, sortNumber otherwise.
 */
package app.transaction3

import api.AccountApi
import app.instance.DateParser
import app.storage.SyncPageLocalStorage
import app.transaction2.TransactionDtoMapper
import models.Transaction
import retrofit2.Retrofit

class TransactionNetworkStorage(
    serviceLocator: Retrofit,
    currentDate: DateParser,
    private val dataSource: TransactionDtoMapper
) :
    SyncPageLocalStorage.RemoteSource<String, Transaction> {
    private val api = serviceLocator.create(AccountApi::class.java)
    override suspend fun fetchTop(
        key: String,
        size: Int,
        data: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        // With no known data, first is null, so the sequence number and the direction are both
        // sent as null.
        val first = data.firstOrNull()
        val output = api.getAccountTransactionsV2(
            accountId = key,
            numberOfTransactions = size,
            transactionSequenceNumber = first?.transactionSequenceNumber,
            entryBy = if (first != null) "GREATER" else null
        )
        val mapList = output.map { dataSource.toPendingTransaction(it) }
        // The sort rule depends on first, not on each fetched item. For example, if
        // first.sortNumber is -1, a fetched item with sortNumber 42 is still ordered by its date.
        // An empty response makes hasNext false.
        val result = SyncPageLocalStorage.NetworkResult(
            mapList,
            { it: Transaction ->
                if (first != null && first.sortNumber == -1L) it.date   //  pending transaction
                else it.sortNumber           //  real transaction
            },
            mapList.isNotEmpty()
        )
        return result
    }

    override suspend fun fetchNext(
        key: String,
        size: Int,
        data: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        // Older entries are fetched below the last item's sequence number.
        val last = data.lastOrNull()

        // last supplies the LESS bound. With empty data, both arguments are null, as in fetchTop.
        val output = api.getAccountTransactionsV2(
            accountId = key,
            numberOfTransactions = size,
            transactionSequenceNumber = last?.transactionSequenceNumber,
            entryBy = if (last != null) "LESS" else null
        )
        val mapList = output.map { dataSource.toPendingTransaction(it) }
        // The sort key and hasNext follow the same rules as fetchTop, keyed on last instead of
        // first.
        val result = SyncPageLocalStorage.NetworkResult(
            dataList = mapList,
            sortedByDescending = { it: Transaction ->
                if (last != null && last.sortNumber == -1L) it.date  //  pending transaction
                else it.sortNumber
            },
            hasNext = mapList.isNotEmpty()
        )
        return result
    }

}
