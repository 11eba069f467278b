/*
 * Splits a phone number into its shortened local part and country code for Gson.
 */
package app.dto.auth

import com.google.gson.annotations.SerializedName

data class PhoneNumberDto(
    @SerializedName("shortenPhoneNumber")
    val shortenPhoneNumber: String,
    @SerializedName("phoneNumberCountryCode")
    val phoneNumberCountryCode: String
)
