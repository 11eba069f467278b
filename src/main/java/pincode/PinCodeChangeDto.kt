/*
 * Carries three strings that Gson reads and writes under the JSON keys identificationToken,
 * installationId and hash.
 */
package pincode

import com.google.gson.annotations.SerializedName

data class PinCodeChangeDto(
    @SerializedName("identificationToken") val token: String,
    @SerializedName("installationId") val installationId: String,
    @SerializedName("hash") val hash: String
)
