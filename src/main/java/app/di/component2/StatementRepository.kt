package app.di.component2

import kotlinx.coroutines.flow.Flow
import models.PageBundle
import models.Transaction
import statement.StatementSummary
import tech.prirelix.global.domain.entity.YearMonthDay

interface StatementRepository {
    fun getStatements(userId: String): Flow<PageBundle<Transaction>>
    fun getStatementDetail(transactionId: String, userId: String): Flow<StatementSummary>
    /**
     * The arguments are userId then txnId, the reverse of getStatementDetail's order.
     */
    fun getTransactionHistory(userId: String, txnId: String): Flow<Transaction>
    /**
     * newTitle is a YearMonthDay, not a String.
     */
    suspend fun changeTitle(transactionId: String, newTitle: YearMonthDay)
    suspend fun deleteTransaction(txnId: String)
}
