/*
 * Wraps the remote required-document entries, one per document type.
 */
package com.ixrevan.sns.core.data.model.remote.response

import app.applicant.DocumentType
import com.ixrevan.sns.core.data.model.remote.RemoteRequiredDoc

data class RequiredDocsResponse(
    val data: Map<DocumentType, RemoteRequiredDoc>
)
