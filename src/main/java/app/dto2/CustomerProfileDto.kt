/*
 * Gson-mapped customer profile that combines contact fields with a nested CustomerInfoDto and an
 * AddressDataDto, all declared non-null.
 */
package app.dto2

import app.document.AddressDataDto
import com.google.gson.annotations.SerializedName

/**
 * The property createDate is read from and written to the JSON key "createdDate", so renaming
 * either side breaks the mapping.
 */
data class CustomerProfileDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("emailAddress")
    val emailAddress: String,
    @SerializedName("shortenPhoneNumber")
    val shortenPhoneNumber: String,
    @SerializedName("phoneNumberCountryCode")
    val phoneNumberCountryCode: String,
    @SerializedName("customerProfileDto")
    val customerProfileDto: CustomerInfoDto,
    @SerializedName("customerAddressDto")
    val customerAddressDto: AddressDataDto,
    @SerializedName("createdDate")
    val createDate: String
)
