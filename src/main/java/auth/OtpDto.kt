/*
 * Pairs an OTP id with the code entered for it.
 */
package auth

import com.google.gson.annotations.SerializedName

data class OtpDto(
    @SerializedName("otpId")
    val otpId: String,
    @SerializedName("otpCode")
    val otpCode: String
)
