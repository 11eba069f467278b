/*
 * Gson-mapped customer request in which only identificationToken is required; the address, email
 * and both phone parts are nullable and may be left out.
 */
package app.dto2

import app.document.AddressDataDto
import com.google.gson.annotations.SerializedName

data class CustomerRequestDto(
    @SerializedName("addressDto")
    val addressDto: AddressDataDto?,
    @SerializedName("emailAddress")
    val emailAddress: String?,
    @SerializedName("identificationToken")
    val identificationToken: String,
    @SerializedName("shortenPhoneNumber")
    val shortenPhoneNumber: String?,
    @SerializedName("phoneNumberCountryCode")
    val phoneNumberCountryCode: String?
)
