/*
 * The Kotlin properties name and surname map to the JSON keys firstName and lastName.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class NameSurnameDto(
    @SerializedName("firstName") val name: String,
    @SerializedName("lastName") val surname: String,
)
