package app.api

import kotlinx.coroutines.flow.Flow
import models.PageBundle
import models.Transaction

interface DocumentRepository {

    suspend fun deleteDocument(id: String)

    /**
     * Takes two String ids, so argument order matters; the Flow may emit null.
     */
    fun observeDocument(id: String, id2: String): Flow<Transaction?>

    /**
     * Documents arrive wrapped in PageBundle, not as a plain list.
     */
    fun observeDocuments(id: String): Flow<PageBundle<Transaction>>

    suspend fun saveDocument(documentId: String, document: Transaction)

    suspend fun downloadDocument(id: String)
}
