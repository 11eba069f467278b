package app.location

import android.location.Address
import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * Receives the last known location. A known location is turned into an address and ends the flow;
 * without one, fresh location updates are requested instead.
 */
class LastLocationListener(
    private val repositoryImpl: LocationRepositoryImpl,
    private val continuation: ProducerScope<Address>,
    private val requestLocationUpdates: () -> Unit
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location == null) {
            requestLocationUpdates()
            return
        }
        repositoryImpl.getAddressForLocation(location)?.also {
            continuation.trySend(it)
        }
        continuation.close()
    }
}
