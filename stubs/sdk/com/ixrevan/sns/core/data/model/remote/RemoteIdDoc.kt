// Stand-in for RemoteIdDoc of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
// One uploaded identity document image as the SDK server describes it.
package com.ixrevan.sns.core.data.model.remote

data class RemoteIdDoc(
    val idDocType: String?,
    val idDocSubType: String?,
    val country: String?,
    val number: String?,
    val firstName: String?,
    val lastName: String?,
    val imageId: String?
)
