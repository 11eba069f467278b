// Stand-in for ApiErrorResponse of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
// The error body of the SDK server.
package com.ixrevan.sns.core.data.model.remote.response

data class ApiErrorResponse(
    val description: String?,
    val code: Int?,
    val correlationId: String?,
    val errorCode: Int?,
    val errorName: String?
)
