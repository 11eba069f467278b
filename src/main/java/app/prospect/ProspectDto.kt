package app.prospect

import app.document.AddressDataDto
import dg.b_2

/**
 * Only addressDto is nullable; every other field is declared non-null.
 */
data class ProspectDto(
    @b_2("userId")
    val userId: String,
    @b_2("emailAddress")
    val emailAddress: String,
    @b_2("phoneNumber")
    val phoneNumber: String,
    @b_2("shortenPhoneNumber")
    val shortenPhoneNumber: String,
    @b_2("phoneNumberCountryCode")
    val phoneNumberCountryCode: String,
    @b_2("prospectProfile")
    val profile: ProspectProfileDto,
    @b_2("prospectAddress")
    val addressDto: AddressDataDto?,
)
