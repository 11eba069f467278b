// Stand-in for Metadata of the identity-check SDK, which the registry does not serve (its package
// is named com.ixrevan.sns here; the parts of it that the tree holds are the app's own).
// The body that creates an applicant: its external user id, level and key/value metadata.
package com.ixrevan.sns.core.data.model.remote

data class Metadata(
    val externalUserId: String?,
    val levelName: String?,
    val metadata: List<Metavalue>?
)
