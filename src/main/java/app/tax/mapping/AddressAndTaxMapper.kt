/*
 * Groups an address mapper with a string-to-URI converter held under the name taxMapper.
 */
package app.tax.mapping

import app.uri.StringToUriConverter

class AddressAndTaxMapper(
    val addressMapper: AddressDataMapper,
    val taxMapper: StringToUriConverter
)
