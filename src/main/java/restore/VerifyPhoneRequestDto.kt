package restore

import com.google.gson.annotations.SerializedName

/**
 * The SMS code of a restore by email, sent with the id of the OTP it answers.
 */
data class VerifyPhoneRequestDto(
    @SerializedName("otpId")
    val otpId: String,
    @SerializedName("otpCode")
    val otpCode: String
)
