/*
 * Converts between the domain Address and AddressDataDto in both directions; the reverse direction
 * gives null unless the required parts are present.
 */
package app.tax.mapping

import app.document.AddressDataDto
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address

class AddressDataMapper {

    /**
     * Fills the DTO positionally with the country code, a fixed empty second value, then city,
     * postcode and both address lines.
     */
    fun toDto(address: Address): AddressDataDto {
        return AddressDataDto(
            address.country.code,
            "",
            address.city,
            address.postcode,
            address.line1,
            address.line2
        )
    }

    fun toAddress(addressData: AddressDataDto): Address? {
        // City, country, postcode and the first line are required, while addressLine2 may stay
        // null, so only those four are checked.
        return if (addressData.city == null || addressData.country == null ||
            addressData.postCode == null || addressData.addressLine1 == null) {
            null
        } else {
            // The country string from the DTO is wrapped in Country as given, with no lookup or
            // validation here.
            Address(
                addressData.addressLine1,
                addressData.addressLine2,
                addressData.city,
                Country(addressData.country),
                addressData.postCode
            )
        }
    }
}
