/*
 * Serves a document's transactions through one paged cache built over network and permanent
 * storage, so reads, saves and downloads all go through that cache. Finding a single transaction
 * first checks the cached bundles once, and only on a miss starts a top download and then waits
 * for a bundle that contains the id. Saving replaces the matching transaction in place through
 * TransactionReplacer.
 */
package transaction2

import app.api.DocumentRepository
import app.cache.ExpiryPolicy
import app.storage.SyncPageLocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import models.PageBundle
import models.Transaction
import java.util.concurrent.TimeUnit

class TransactionRepositoryImpl(
    permanentStorage: TransactionPermanentStorage,
    networkStorage: TransactionNetworkStorage
) : DocumentRepository {

    private val cache = SyncPageLocalStorage<String, Transaction>(
        10,
        10,
        ExpiryPolicy(30, TimeUnit.SECONDS),
        networkStorage,
        permanentStorage
    )

    override suspend fun deleteDocument(documentId: String) {
        cache.fetchNext(documentId)
    }

    override fun observeDocument(
        documentId: String,
        transactionId: String
    ): Flow<Transaction> = flow {

        // firstOrNull stops after the first emitted bundle, so if that bundle lacks the id, or the
        // source emits nothing, the result is null and the download path runs.
        val firstOrNull = NullableFindFlow(observeDocuments(documentId), transactionId)
            .firstOrNull()

        if (firstOrNull != null) emit(firstOrNull)

        else {
            // Not cached yet: load the document, then wait for the transaction to appear
            downloadDocument(documentId)

            // FirstCollector skips bundles that still lack the transaction; first() takes the
            // first match.
            emit(
                FindFlow(observeDocuments(documentId), transactionId).first()
            )
        }
    }

    override fun observeDocuments(
        documentId: String
    ): Flow<PageBundle<Transaction>> {

        return cache.get(documentId)
    }

    override suspend fun saveDocument(
        documentId: String,
        transaction: Transaction
    ) {
        cache.update(documentId, TransactionReplacer(transaction))
    }

    override suspend fun downloadDocument(
        documentId: String
    ) {
        cache.fetchTop(documentId)
    }
}
