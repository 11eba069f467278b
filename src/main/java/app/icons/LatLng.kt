/*
 * Builds a map LatLng from coordinates, or null when either coordinate is missing.
 */
package app.icons

import com.google.android.gms.maps.model.LatLng
import txn.category.CoordinatesDto

fun CoordinatesDto.toLatLng(): LatLng? {
    return if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
}
