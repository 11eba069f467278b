/*
 * Gson-mapped profile record in which every field is nullable, so any key absent from the JSON
 * arrives as null and each value needs a check before use.
 */
package app.document

import com.google.gson.annotations.SerializedName

/**
 * The JSON key pep is read into isPep, and pepInfo carries a list of strings alongside it.
 */
data class ProfileDataDto(
    @SerializedName(value = "citizen")
    val citizen: String?,
    @SerializedName(value = "dateMovedToResidentialAddress")
    val dateMovedToResidentialAddress: String?,
    @SerializedName(value = "dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName(value = "firstName")
    val firstName: String?,
    @SerializedName(value = "lastName")
    val lastName: String?,
    @SerializedName(value = "residency")
    val residency: String?,
    @SerializedName(value = "pep")
    val isPep: Boolean?,
    @SerializedName(value = "pepInfo")
    val pepInfo: List<String>?,
)
