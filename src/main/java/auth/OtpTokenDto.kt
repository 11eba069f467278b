/*
 * Holds an OTP id; the property otpToken reads the JSON key otpId.
 */
package auth

import com.google.gson.annotations.SerializedName

data class OtpTokenDto(
    @SerializedName("otpId")
    var otpToken: String = ""
)
