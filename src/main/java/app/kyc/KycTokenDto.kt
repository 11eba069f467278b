/*
 * Gson-mapped response body that pairs a KYC token with a user id.
 */
package app.kyc

import com.google.gson.annotations.SerializedName

data class KycTokenDto(
    @SerializedName("token") val token: String,
    @SerializedName("userId") val userId: String
)
