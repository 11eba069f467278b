/*
 * Gson-mapped contact holding a phone number, a customer hash and a nullable avatar URL, but no
 * name.
 */
package app.payment.dto2

import com.google.gson.annotations.SerializedName

data class CustomerContactDto(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("customerHash") val customerHash: String,
    @SerializedName("avatarUrl") val avatarUrl: String?
)
