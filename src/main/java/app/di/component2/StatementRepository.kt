package app.di.component2

import kotlinx.coroutines.flow.Flow
import models.PageBundle
import models.Transaction
import txn.category.TransactionDetails
import tech.prirelix.global.domain.entity.YearMonthDay

interface StatementRepository {
    fun getStatements(accountId: String): Flow<PageBundle<Transaction>>
    fun getTransactionDetails(transactionId: String, transactionKey: String): Flow<TransactionDetails>
    /**
     * The arguments are accountId then transactionId, the reverse of getTransactionDetails' order.
     */
    fun getTransactionHistory(accountId: String, transactionId: String): Flow<Transaction>
    /**
     * date is a YearMonthDay, not a String.
     */
    suspend fun updateStatementDate(accountId: String, date: YearMonthDay)
    suspend fun deleteStatement(accountId: String)
}
