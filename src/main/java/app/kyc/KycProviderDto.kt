/*
 * Gson-mapped response body that carries a KYC provider name.
 */
package app.kyc

import com.google.gson.annotations.SerializedName

data class KycProviderDto(
    @SerializedName("provider") val provider: String
)
