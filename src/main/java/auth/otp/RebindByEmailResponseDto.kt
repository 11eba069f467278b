/*
 * Gson-deserialised response carrying an otpId and a last4Digits value.
 */
package auth.otp

import com.google.gson.annotations.SerializedName

data class RebindByEmailResponseDto(
    @SerializedName("otpId") val otpId: String,
    @SerializedName("last4Digits") val last4Digits: String
)
