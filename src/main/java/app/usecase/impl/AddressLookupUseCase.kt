/*
 * Adapts an app.api.LocationRepository to the app.di.component2 LocationRepository interface,
 * forwarding last-location observation and reverse geocoding unchanged.
 */
package app.usecase.impl

import app.di.component2.LocationRepository
import user.Coordinates

internal class AddressLookupUseCase(private val geocoder: app.api.LocationRepository) : LocationRepository {
    override fun getLocation() = geocoder.observeLastLocation()
    override fun toAddress(coordinates: Coordinates) = geocoder.reverseGeocode(coordinates)
}
