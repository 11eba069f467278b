/*
 * Nullable first name, last name and birth date, mapped by Gson under identical JSON keys; a
 * missing key yields null.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class ProfileDataReviewDto(
    @SerializedName(value = "dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName(value = "firstName")
    val firstName: String?,
    @SerializedName(value = "lastName")
    val lastName: String?,
)
