/*
 * Transaction values are stored under a documentId: Flows read one entry or a PageBundle, and
 * suspend calls save, delete and download.
 */
package app.api

import kotlinx.coroutines.flow.Flow
import models.PageBundle
import models.Transaction

interface DocumentRepository {

    suspend fun deleteDocument(documentId: String)

    fun observeDocument(documentId: String, transactionId: String): Flow<Transaction?>

    fun observeDocuments(documentId: String): Flow<PageBundle<Transaction>>

    suspend fun saveDocument(documentId: String, transaction: Transaction)

    suspend fun downloadDocument(documentId: String)
}
