package app.transaction.db

import api.Transaction

/**
 * Transactions stored on the device, by account. TransactionDaoImpl holds the SQL.
 */
interface TransactionDao {

    suspend fun getFirst(accountId: String): Transaction?

    suspend fun getAllOrderedByDate(accountId: String): List<Transaction>

    suspend fun getAllOrderedBySortNumber(accountId: String): List<Transaction>

    suspend fun insertOrUpdate(transactions: List<Transaction>)
}
