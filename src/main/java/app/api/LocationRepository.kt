/*
 * Observes the last Address; reverseGeocode is not suspend, so it runs on the caller's thread.
 */
package app.api

import android.location.Address
import kotlinx.coroutines.flow.Flow
import user.Coordinates

interface LocationRepository {

    fun observeLastLocation(): Flow<Address?>

    fun reverseGeocode(coordinates: Coordinates): Address
}
