package app.applicant

import com.google.gson.annotations.SerializedName

/** Why a red review is final or may be retried. */
enum class ReviewRejectType {
    @SerializedName("FINAL")
    Final,

    @SerializedName("RETRY")
    Retry,

    @SerializedName("EXTERNAL")
    External,

    @SerializedName("UNKNOWN")
    Unknown
}
