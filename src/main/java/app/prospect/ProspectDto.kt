/*
 * Gson model of a prospect, made of contact details, a nested profile and an optional address.
 */
package app.prospect

import app.document.AddressDataDto
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names profile and addressDto bind to the JSON keys prospectProfile and
 * prospectAddress.
 */
data class ProspectDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("shortenPhoneNumber")
    val shortenPhoneNumber: String,
    @SerializedName("phoneNumberCountryCode")
    val phoneNumberCountryCode: String,
    @SerializedName("prospectProfile")
    val profile: ProspectProfileDto,
    @SerializedName("prospectAddress")
    val addressDto: AddressDataDto?,
)
