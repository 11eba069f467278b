package app.transaction3

import api.AccountApi
import app.instance.DateParser
import app.storage.SyncPageLocalStorage
import app.transaction2.TransactionDtoMapper
import models.Transaction
import xq.x_2

class TransactionNetworkStorage(
    serviceLocator: x_2,
    currentDate: DateParser,
    private val dataSource: TransactionDtoMapper
) :
    SyncPageLocalStorage.RemoteSource<String, Transaction> {
    private val api = serviceLocator.b(AccountApi::class.java)
    override suspend fun fetchTop(
        key: String,
        size: Int,
        data: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        // Newer entries are those with a higher sequence number than the first held item; with
        // nothing held, no cursor or operator is sent.
        val first = data.firstOrNull()
        val output = api.getAccountTransactionsV2(
            accountId = key,
            limit = size,
            transactionNumber = first?.transactionSequenceNumber,
            operator = if (first != null) "GREATER" else null
        )
        val mapList = output.map { dataSource.toPendingTransaction(it) }
        // hasMore is only whether this page returned anything, so paging stops after one empty
        // response.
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

    override suspend fun fetchBottom(
        key: String,
        size: Int,
        data: Collection<Transaction>
    ): SyncPageLocalStorage.NetworkResult<Transaction> {
        // Holds the last item despite its name; older entries are fetched below its sequence
        // number.
        val first = data.lastOrNull()

        val output = api.getAccountTransactionsV2(
            accountId = key,
            limit = size,
            transactionNumber = first?.transactionSequenceNumber,
            operator = if (first != null) "LESS" else null
        )
        val mapList = output.map { dataSource.toPendingTransaction(it) }
        val result = SyncPageLocalStorage.NetworkResult(
            list = mapList,
            keySelector = { it: Transaction ->
                if (first != null && first.sortNumber == -1L) it.date  //  pending transaction
                else it.sortNumber
            },
            hasMoreProvider = mapList.isNotEmpty()
        )
        return result
    }

}
