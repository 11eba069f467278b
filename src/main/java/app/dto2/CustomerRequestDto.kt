package app.dto2

import app.document.AddressDataDto
import dg.b_2

/**
 * Only identificationToken is non-null; the address, email and phone fields may be absent.
 */
data class CustomerRequestDto(
    @b_2("addressDto")
    val addressDto: AddressDataDto?,
    @b_2("emailAddress")
    val emailAddress: String?,
    @b_2("identificationToken")
    val identificationToken: String,
    @b_2("shortenPhoneNumber")
    val shortenPhoneNumber: String?,
    @b_2("phoneNumberCountryCode")
    val phoneNumberCountryCode: String?
)
