package app.passcode

import com.google.gson.annotations.SerializedName

/**
 * Body that finalizes a passcode change: the identification token from the OTP step, this
 * installation and the hash of the new passcode.
 */
data class PasscodeChangeRequest(
    @SerializedName("identificationToken") val identificationToken: String,
    @SerializedName("installationId") val installationId: String,
    @SerializedName("hash") val hash: String
)
