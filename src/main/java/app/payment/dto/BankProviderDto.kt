/*
 * Bank provider description read by Gson; only providerId is non-null, and logoUri takes its value
 * from the JSON key logoUrl.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class BankProviderDto(
    @SerializedName("providerId")
    val providerId: String,

    @SerializedName("displayName")
    val displayName: String?,

    @SerializedName("logoUrl")
    val logoUri: String?,

    @SerializedName("country")
    val country: String?
)
