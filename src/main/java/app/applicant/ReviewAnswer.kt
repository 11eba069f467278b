package app.applicant

import com.google.gson.annotations.SerializedName

/** The answer of a completed review. */
enum class ReviewAnswer {
    @SerializedName("GREEN")
    Green,

    @SerializedName("RED")
    Red
}
