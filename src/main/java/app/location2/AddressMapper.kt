/*
 * Converts geocoder addresses and ride locations into the app's address entity and into one-line
 * display text.
 */
package app.location2

import ride2.Location
import user.Coordinates
import tech.prirelix.global.domain.entity.country.Country

/**
 * line1 prefers the thoroughfare, then the first address line, then an empty string.
 */
fun toDomainAddress(address: android.location.Address, streetNumber: String?) = tech.prirelix.global.domain.entity.user.Address(
    line1 = when {
        address.thoroughfare != null -> address.thoroughfare
        address.getAddressLine(0) != null -> address.getAddressLine(0)
        else -> ""
    },
    line2 = address.subThoroughfare,
    city = address.locality.orEmpty(),
    country = Country(code = address.countryCode.orEmpty()),
    postcode = address.postalCode.orEmpty(),
    placeId = streetNumber,
    coordinates = Coordinates(latitude = address.latitude, longitude = address.longitude)
)

/**
 * For example, ("Main St", "12", "Town") gives "Main St 12, Town"; a null number drops the number
 * and its space, while a null street or city prints as null.
 */
fun joinAddressParts(streetAddress: String?, streetNumber: String?, city: String?) =
    "$streetAddress${streetNumber?.let { " $it" } ?: ""}, $city"

fun formatAddress(location: Location) = joinAddressParts(location.streetAddress, streetNumber = null, location.city)
