/*
 * Describes the installing device, its OS and an optional referral id, serialized under the Gson
 * field names shown.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class InitDto(
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("referralId")
    val referralId: String?
)
