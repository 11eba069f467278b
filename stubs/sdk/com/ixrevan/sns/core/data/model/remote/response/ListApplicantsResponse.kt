// Stand-in for ListApplicantsResponse of the identity-check SDK, which the registry does not serve
// (its package is named com.ixrevan.sns here; the parts of it that the tree holds are the app's
// own). The SDK server's answer listing applicants, and the parts of one applicant that single
// calls answer with.
package com.ixrevan.sns.core.data.model.remote.response

data class ListApplicantsResponse(val list: Data?) {

    data class Data(val items: List<Item>?, val totalItems: Int?) {

        data class Item(
            val id: String?,
            val createdAt: String?,
            val externalUserId: String?,
            val inspectionId: String?,
            val info: Info?,
            val review: Review?,
            val email: String?,
            val phone: String?
        )

        data class Info(
            val firstName: String?,
            val lastName: String?,
            val dob: String?,
            val country: String?,
            val nationality: String?
        )

        data class Review(
            val reviewStatus: String?,
            val createDate: String?,
            val reviewAnswer: String?,
            val rejectType: String?
        )
    }
}
