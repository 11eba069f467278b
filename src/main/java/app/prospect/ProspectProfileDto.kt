/*
 * Gson model of a prospect's profile; dateOfBirth and profilePic may be null, and pep is a
 * boolean.
 */
package app.prospect

import com.google.gson.annotations.SerializedName

data class ProspectProfileDto(
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("primaryNationality")
    val primaryNationality: String,
    @SerializedName("profilePic")
    val profilePic: String?,
    @SerializedName("pep")
    val pep: Boolean,
)
