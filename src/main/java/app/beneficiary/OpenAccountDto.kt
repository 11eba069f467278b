/*
 * Wraps a single currency code, serialized by Gson under currencyCode.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

data class OpenAccountDto(
    @SerializedName("currencyCode") val currencyCode: String
)
