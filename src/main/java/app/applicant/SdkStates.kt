@file:JvmName("SdkStates")

package app.applicant

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * The SDK state that the applicant's review and documents give: Pending once the review runs,
 * Approved or rejected once it is done, Incomplete while a document is missing, Initial before any
 * is in; null when the review has no answer yet.
 */
fun resolveSdkState(applicant: Applicant, documents: List<Document>): SNSSDKState? = when (applicant.review.status) {
    ReviewStatus.Init -> if (documents.none { it.isSubmitted }) SNSSDKState.Initial else SNSSDKState.Incomplete
    ReviewStatus.Pending, ReviewStatus.Queued, ReviewStatus.Prechecked, ReviewStatus.OnHold -> SNSSDKState.Pending
    ReviewStatus.Completed -> when (applicant.review.result?.reviewAnswer) {
        ReviewAnswer.Green -> SNSSDKState.Approved
        ReviewAnswer.Red -> if (applicant.review.result?.reviewRejectType == ReviewRejectType.Final) SNSSDKState.FinallyRejected else SNSSDKState.TemporarilyDeclined
        else -> null
    }
    else -> null
}
