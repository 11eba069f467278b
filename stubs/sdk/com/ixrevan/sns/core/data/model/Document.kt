// Stand-in for Document of the identity-check SDK, which the registry does not serve (its package
// is named com.ixrevan.sns here; the parts of it that the tree holds are the app's own).
// One required document set of the applicant (identity document, selfie, proof of residence...)
// with the review of what was uploaded for it.
package com.ixrevan.sns.core.data.model

import android.os.Parcelable
import app.applicant.DocumentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val type: DocumentType,
    val result: Result? = null
) : Parcelable {

    /** The review of the set; null while nothing was reviewed. */
    val review: Result.Review? get() = result?.review

    /** Images were uploaded for the set. */
    val isSubmitted: Boolean get() = result != null

    /** The set was reviewed and declined (answer RED). */
    val isRejected: Boolean get() = review?.reviewAnswer == "RED"

    /** The set was reviewed and accepted (answer GREEN). */
    val isApproved: Boolean get() = review?.reviewAnswer == "GREEN"

    @Parcelize
    data class Result(
        val review: Review? = null,
        val moderationComment: String? = null,
        val clientComment: String? = null,
        val rejectIds: List<String>? = null,
        val reviewsById: Map<String, Review>? = null
    ) : Parcelable {

        @Parcelize
        data class Review(
            val reviewAnswer: String? = null,
            val moderationComment: String? = null,
            val clientComment: String? = null,
            val rejectLabels: List<String>? = null
        ) : Parcelable
    }
}
