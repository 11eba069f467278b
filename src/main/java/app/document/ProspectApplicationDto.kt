/*
 * Gson-mapped application record in which id, userId, prospect and applicationStatus are declared
 * non-null, while rejectionReason alone is nullable.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class ProspectApplicationDto(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "userId")
    val userId: String,
    @SerializedName(value = "prospect")
    val prospect: String,
    @SerializedName(value = "applicationStatus")
    val applicationStatus: String,
    @SerializedName(value = "rejectionReason")
    val rejectionReason: String?
)
