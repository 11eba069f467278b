// Stand-in for MRTDData of the identity-check SDK, which the registry does not serve (its package
// is named com.ixrevan.sns here; the parts of it that the tree holds are the app's own).
// The data groups read from a passport chip, sent to the SDK server as they were read (Base64).
package com.ixrevan.sns.core.data.model.remote

data class MRTDData(
    val idDocSetType: String?,
    val country: String?,
    val idDocType: String?,
    val imageId: String?,
    val dataGroups: Map<String, String>
)
