/*
 * Gson-mapped status with a non-null completed flag and two nullable strings, reviewAnswer and
 * reviewRejectType, under matching keys.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class SumsubStatusDto(
    @SerializedName(value = "completed")
    val completed: Boolean,
    @SerializedName(value = "reviewAnswer")
    val reviewAnswer: String?,
    @SerializedName(value = "reviewRejectType")
    val reviewRejectType: String?,
)
