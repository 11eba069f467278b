/*
 * Gson-mapped personal details of a customer, carried inside CustomerProfileDto; profilePic is the
 * only field that may be null.
 */
package app.dto2

import com.google.gson.annotations.SerializedName

data class CustomerInfoDto(
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("pep")
    val pep: Boolean,
    @SerializedName("primaryNationality")
    val primaryNationality: String,
    @SerializedName("profilePic")
    val profilePic: String?
)
