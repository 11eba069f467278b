/*
 * Serves a document's transactions through a paged cache that sits over a permanent store and a
 * network source. Reads go through cache.get as a flow of page bundles. observeDocument looks in
 * that flow first and, if the transaction is missing, fetches the top page and waits for it. Saves
 * replace a matching transaction in place. Both fetch calls swallow ContentNotReadyException with
 * a debug log.
 */
package app.transaction3

import app.api.DocumentRepository
import app.cache.ExpiryPolicy
import app.logging.Logger
import app.storage.SyncPageLocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import models.PageBundle
import models.Transaction
import java.util.concurrent.TimeUnit
import tech.prirelix.global.domain.exeption.business.ContentNotReadyException

class TransactionRepositoryImpl(
    permanentStorage: TransactionPermanentStorage,
    networkStorage: TransactionNetworkStorage
) : DocumentRepository {

    /**
     * The page sizes and the thirty-second expiry are passed straight to SyncPageLocalStorage, and
     * every method keys it by documentId.
     */
    private val cache = SyncPageLocalStorage<String, Transaction>(
        cacheSize = 10,
        pageSize = 10,
        settings = ExpiryPolicy(30, TimeUnit.SECONDS),
        remoteSource = networkStorage,
        localSource = permanentStorage,
    )

    override suspend fun deleteDocument(documentId: String) {
        try {
            cache.fetchNext(documentId)
        } catch (ex: ContentNotReadyException) {
            Logger.d("Transactions are not enriched, skipping page")
        }
    }

    override fun observeDocument(transactionId: String, documentId: String): Flow<Transaction> = flow {
        // firstOrNull reads only the first emitted page, so a transaction that arrives in a later
        // emission falls to the else branch.
        val transaction = observeDocuments(documentId)
            .map { page -> page.data.find { it.transactionId == transactionId } }
            .firstOrNull()
        if (transaction != null) {
            emit(transaction)
        } else {
            // Not in the cached pages yet: refresh, then wait for it to appear
            downloadDocument(documentId)
            // first suspends until a page containing the id arrives, and throws
            // NoSuchElementException if the flow completes before that.
            emit(
                observeDocuments(documentId)
                    .mapNotNull { page -> page.data.firstOrNull { it.transactionId == transactionId } }
                    .first()
            )
        }
    }

    override fun observeDocuments(documentId: String): Flow<PageBundle<Transaction>> = cache.get(documentId)

    override suspend fun saveDocument(documentId: String, transaction: Transaction) {
        cache.update(documentId) { page ->
            val index = page.indexOfFirst { it.transactionId == transaction.transactionId }
            // An unknown id returns the page unchanged, so saving never inserts. For example,
            // replacing b in [a, b, c] keeps it at index 1.
            if (index >= 0) {
                page.toMutableList().apply {
                    removeAt(index)
                    add(index, transaction)
                }
            } else {
                page
            }
        }
    }

    override suspend fun downloadDocument(documentId: String) {
        try {
            cache.fetchTop(documentId)
        } catch (ex: ContentNotReadyException) {
            Logger.d("Transactions are not enriched, skipping page")
        }
    }
}
