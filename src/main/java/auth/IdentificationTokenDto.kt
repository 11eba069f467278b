/*
 * Wraps a single identification token under the JSON key identificationToken.
 */
package auth

import com.google.gson.annotations.SerializedName

data class IdentificationTokenDto(
    @SerializedName("identificationToken")
    val identificationToken: String
)
