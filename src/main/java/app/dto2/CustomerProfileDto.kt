package app.dto2

import app.document.AddressDataDto
import dg.b_2

/**
 * Property createDate is annotated "createdDate", and customerProfileDto holds a CustomerInfoDto
 * rather than a nested profile.
 */
data class CustomerProfileDto(
    @b_2("userId")
    val userId: String,
    @b_2("emailAddress")
    val emailAddress: String,
    @b_2("shortenPhoneNumber")
    val shortenPhoneNumber: String,
    @b_2("phoneNumberCountryCode")
    val phoneNumberCountryCode: String,
    @b_2("customerProfileDto")
    val customerProfileDto: CustomerInfoDto,
    @b_2("customerAddressDto")
    val customerAddressDto: AddressDataDto,
    @b_2("createdDate")
    val createDate: String
)
