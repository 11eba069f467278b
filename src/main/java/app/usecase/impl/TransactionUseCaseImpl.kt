/*
 * Implements the statement repository over a document repository and a split-bill source. Most
 * calls pass straight through. updateStatementDate scans statement pages for the given day, and
 * getTransactionDetails pairs a transaction with its split bill when a creditor request id exists.
 */
package app.usecase.impl

import tech.prirelix.global.domain.exeption.business.NoTransactionDateException
import txn.category.TransactionDetails
import util2.fromMillis
import util2.isSameDay
import util2.startOfMonth
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class TransactionUseCaseImpl(
    private val transactionRepository: app.api.DocumentRepository,
    private val educationRepository: app.api.SplitBillApi
): app.di.component2.StatementRepository {
    override suspend fun deleteStatement(statementId: String) {
        transactionRepository.deleteDocument(statementId)
    }

    /**
     * Null emissions are dropped, so collectors see only non-null transactions.
     */
    override fun getTransactionHistory(statementId: String, transactionId: String): Flow<models.Transaction> =
        transactionRepository.observeDocument(statementId, transactionId).filterNotNull()

    override fun getStatements(statementId: String): Flow<models.PageBundle<models.Transaction>> =
        transactionRepository.observeDocuments(statementId)

    // Goes through the pages until a transaction on the given day is found; throws once the day is passed
    // or no pages are left.
    override suspend fun updateStatementDate(statementId: String, day: tech.prirelix.global.domain.entity.YearMonthDay) {
        // Both the target and each transaction date go through startOfMonth before they are
        // compared.
        val startDate = day.toCalendar().apply { startOfMonth() }
        while (true) {
            // first() takes only the current emission, so each pass is a one-time read rather than
            // a subscription.
            val documents = transactionRepository.observeDocuments(statementId).first()
            // Scans on Dispatchers.Default. Returning true ends the scan early, and a thrown
            // NoTransactionDateException leaves updateStatementDate entirely.
            val isDone = withContext(Dispatchers.Default) {
                for (document in documents.data) {
                    val transactionDate = document.date.fromMillis().apply { startOfMonth() }
                    when {
                        startDate.isSameDay(transactionDate) -> {
                            return@withContext true
                        }

                        // In the same year, a transaction earlier than the target throws. A later
                        // one is skipped and the scan goes on.
                        startDate.get(Calendar.YEAR) == transactionDate.get(Calendar.YEAR) -> {
                            if (startDate.get(Calendar.DAY_OF_YEAR) > transactionDate.get(Calendar.DAY_OF_YEAR)) {
                                throw NoTransactionDateException()
                            }
                        }

                        // An earlier year throws too. A later year matches no branch and is
                        // skipped.
                        startDate.get(Calendar.YEAR) > transactionDate.get(Calendar.YEAR) -> {
                            throw NoTransactionDateException()
                        }
                    }
                }
                false
            }
            if (isDone) break
            if (documents.hasNext.not()) throw NoTransactionDateException()
            // deleteDocument is called with the statement id before the loop reads
            // observeDocuments again.
            transactionRepository.deleteDocument(statementId)
        }
    }

    override fun getTransactionDetails(transactionId: String, statementId: String): Flow<TransactionDetails> {
        return transactionRepository.observeDocument(statementId, transactionId)
            .filterNotNull()
            .flatMapLatest {
                val creditorId = it.fenbeRen?.creditor?.creditorRequestId
                // With a creditor id, each split-bill emission is paired with the transaction.
                // Otherwise one TransactionDetails is built from the transaction alone, and
                // flatMapLatest drops the older inner flow on each new transaction.
                if (creditorId != null) {
                    educationRepository.observeSplitBill(creditorId).map { s -> TransactionDetails(it, s) }
                } else {
                    flowOf(TransactionDetails(it))
                }
            }
    }
}
