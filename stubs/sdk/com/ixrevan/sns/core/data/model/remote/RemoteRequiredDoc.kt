// Stand-in for RemoteRequiredDoc of the identity-check SDK, which the registry does not serve (its
// package is named com.ixrevan.sns here; the parts of it that the tree holds are the app's own).
// The status of one required document set as the SDK server reports it: the review of the set
// and the images uploaded for it.
package com.ixrevan.sns.core.data.model.remote

data class RemoteRequiredDoc(
    val reviewResult: ImageReviewResult?,
    val country: String?,
    val idDocType: String?,
    val imageIds: List<Int>?,
    val imageReviewResults: Map<String, ImageReviewResult>?
) {
    /** The review of a set or of one image: GREEN or RED, with the reasons of a RED one. */
    data class ImageReviewResult(
        val reviewAnswer: String?,
        val rejectLabels: List<String>?,
        val moderationComment: String?,
        val clientComment: String?
    )
}
