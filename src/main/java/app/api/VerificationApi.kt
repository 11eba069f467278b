/*
 * Declares verification by document type, as a submit call, a synchronous check and a Flow.
 */
package app.api

import kotlinx.coroutines.flow.Flow

interface VerificationApi {
    suspend fun submitVerification(docType: String)
    fun isVerified(docType: String): Boolean
    fun observeVerified(docType: String): Flow<Boolean>
}
