/*
 * Persists transactions in the database under a string key and reads them back as domain objects.
 * save converts each item with the mapper's toApi together with the key. load looks at the first
 * stored row for the key and uses it to choose either date ordering or sortNumber ordering for the
 * whole list before mapping rows back.
 */
package app.transaction3

import app.storage.SyncPageLocalStorage
import app.transaction.TransactionMapper
import app.database.DatabaseProvider
import models.Transaction

class TransactionPermanentStorage(
    val databaseProvider: DatabaseProvider,
    val mapper: TransactionMapper,
) : SyncPageLocalStorage.LocalSource<String, Transaction> {

    override suspend fun save(key: String, data: List<Transaction>) {
        val database = databaseProvider.getDatabase()
        val thirdDao = database.transactionDao()
        val output = data.map {
            mapper.toApi(it, key)
        }
        thirdDao.insertOrUpdate(output)
    }

    override suspend fun load(key: String): SyncPageLocalStorage.DataBaseResult<Transaction> {
        val thirdDao = databaseProvider.getDatabase().transactionDao()
        val noDate = thirdDao.getFirst(key)
        // A stored item with sortNumber -1 selects the pending query; no stored item or any other
        // timestamp reads the regular list.
        val output = if (noDate == null || noDate.sortNumber != -1L) {
            thirdDao.getAllOrderedBySortNumber(key)
        } else {
            thirdDao.getAllOrderedByDate(key)
        }
        val finalOutput = output.map {
            mapper.toDomain(it)
        }
        // The boolean flag is always true, even when no rows are stored for the key.
        return SyncPageLocalStorage.DataBaseResult(finalOutput, true)
    }
}
