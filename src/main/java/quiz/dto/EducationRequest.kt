package quiz.dto

import com.google.gson.annotations.SerializedName

/**
 * The student's university details as the server takes them.
 */
data class EducationRequest(
    @SerializedName("institution")
    val institution: String,
    @SerializedName("major")
    val major: String,
    @SerializedName("startedAt")
    val startedAt: String,
    @SerializedName("endedAt")
    val endedAt: String,
)
