/*
 * Gson-mapped contact record holding a phone number, a customer hash, a display name and an avatar
 * URL that may be null.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName

data class CustomerContactDataDto(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("customerHash") val customerHash: String,
    @SerializedName("avatarUrl") val avatarUrl: String?,
    @SerializedName("name") val name: String
)
