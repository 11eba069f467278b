/*
 * Receives the single fresh location requested by LocationRepositoryImpl and converts it to an
 * Address through the repository. It emits that Address into the producer scope and then closes,
 * so the observed flow ends after one result.
 */
package app.location

import android.location.Address
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

class LocationUpdateCallback(
    private val repositoryImpl: LocationRepositoryImpl,
    private val continuation: ProducerScope<Address>
) : LocationCallback() {
    override fun onLocationResult(
        locationResult: LocationResult
    ) {
        locationResult?.let {
            repositoryImpl.getAddressForLocation(it.lastLocation)?.also {
                // trySend does not suspend inside this callback, and its result is ignored.
                continuation.trySend(it)
            }
            // Closes even when geocoding yields null, so the flow completes empty instead of
            // waiting for the 7 s timeout.
            continuation.close()
        }
    }
}
