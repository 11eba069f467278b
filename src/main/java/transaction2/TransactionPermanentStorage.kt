package transaction2

import database.DataBaseProvider
import mapping.TransactionEntityMapper
import models.Transaction
import app.storage.SyncPageLocalStorage

class TransactionPermanentStorage(
    val dataBaseProvider: DataBaseProvider,
    val entityMapper: TransactionEntityMapper,
) : SyncPageLocalStorage.LocalSource<String, Transaction> {

    override suspend fun read(accountId: String): SyncPageLocalStorage.LocalResult<Transaction> {
        val dao = dataBaseProvider.getDataBase().transactionDao()
        val first = dao.getFirst(accountId)
        // A sortNumber of -1 on the first row switches the whole account to date order, matching
        // the key choice in TransactionNetworkStorage. With no rows, sortNumber order is used.
        val entities = if (first?.sortNumber == -1L) {
            dao.getAllOrderedByDate(accountId)
        } else {
            dao.getAllOrderedBySortNumber(accountId)
        }
        return SyncPageLocalStorage.LocalResult(entities.map { entityMapper.toTransaction(it) }, true)
    }

    override suspend fun insertOrUpdate(accountId: String, transactions: List<Transaction>) {
        val dao = dataBaseProvider.getDataBase().transactionDao()
        dao.insertOrUpdate(transactions.map { entityMapper.toEntity(it, accountId) })
    }
}
