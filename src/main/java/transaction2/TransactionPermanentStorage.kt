/*
 * Reads and writes an account's transactions in the local database, converting between entities
 * and domain transactions through the TransactionMapper.
 */
package transaction2

import app.database.DatabaseProvider
import app.transaction.TransactionMapper
import models.Transaction
import app.storage.SyncPageLocalStorage

class TransactionPermanentStorage(
    val dataBaseProvider: DatabaseProvider,
    val entityMapper: TransactionMapper,
) : SyncPageLocalStorage.LocalSource<String, Transaction> {

    override suspend fun load(accountId: String): SyncPageLocalStorage.DataBaseResult<Transaction> {
        val dao = dataBaseProvider.getDatabase().transactionDao()
        val first = dao.getFirst(accountId)
        // The account's first row decides ordering: sortNumber -1 means rows are read by date,
        // anything else, including no row at all, by sortNumber, matching the network source's
        // sort-key rule.
        val entities = if (first?.sortNumber == -1L) {
            dao.getAllOrderedByDate(accountId)
        } else {
            dao.getAllOrderedBySortNumber(accountId)
        }
        return SyncPageLocalStorage.DataBaseResult(entities.map { entityMapper.toDomain(it) }, true)
    }

    override suspend fun save(accountId: String, transactions: List<Transaction>) {
        val dao = dataBaseProvider.getDatabase().transactionDao()
        dao.insertOrUpdate(transactions.map { entityMapper.toApi(it, accountId) })
    }
}
