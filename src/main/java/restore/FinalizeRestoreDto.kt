package restore

import com.google.gson.annotations.SerializedName

/**
 * Ends a restore by email: the identification token from the phone check, this installation
 * and the hash of its new passcode.
 */
data class FinalizeRestoreDto(
    @SerializedName("identificationToken")
    val identificationToken: String,
    @SerializedName("installationId")
    val installationId: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("os")
    val os: String
)
