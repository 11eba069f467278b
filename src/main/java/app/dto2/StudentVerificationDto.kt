/*
 * Gson-mapped student verification result keyed by userId; status is plain text, and the expiry
 * date and rejection reason may be null.
 */
package app.dto2

import com.google.gson.annotations.SerializedName

data class StudentVerificationDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("rejectionReason")
    val rejectionReason: String?
)
