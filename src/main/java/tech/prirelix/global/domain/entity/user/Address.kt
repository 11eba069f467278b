/*
 * Parcelable address value in which line1, city, country and postcode are required, and the other
 * three fields default to null.
 */
package tech.prirelix.global.domain.entity.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.entity.country.Country
import user.Coordinates

@Parcelize
data class Address(
    val line1: String,
    val line2: String? = null,
    val city: String,
    val country: Country,
    val postcode: String,
    val placeId: String? = null,
    val coordinates: Coordinates? = null,
) : Parcelable
