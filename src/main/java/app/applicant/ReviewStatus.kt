package app.applicant

import com.google.gson.annotations.SerializedName

/** The review status of an applicant as the server reports it. */
enum class ReviewStatus {
    @SerializedName("init")
    Init,

    @SerializedName("pending")
    Pending,

    @SerializedName("prechecked")
    Prechecked,

    @SerializedName("queued")
    Queued,

    @SerializedName("completed")
    Completed,

    @SerializedName("onHold")
    OnHold
}
