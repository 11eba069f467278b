/*
 * Turns the device location into a street Address. observeLastLocation builds a callback flow that
 * asks the fused provider for its last known location. It hands the result, together with a
 * fallback that requests one fresh update, to LastLocationListener. A fresh fix reaches the flow
 * through LocationUpdateCallback, which geocodes it with getAddressForLocation. The
 * locationCallback field links the update request to the flow's teardown.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import app.api.LocationRepository
import app.listener.ScopeTaskListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import user.Coordinates
import java.util.Locale

class LocationRepositoryImpl(
    private val context: Context
) : LocationRepository {

    /**
     * The English locale makes address lines and country names come back in English whatever the
     * device language is.
     */
    private val geocoder = Geocoder(context, Locale.ENGLISH)

    /**
     * Created on first use, so constructing the repository does not call into Play services.
     */
    private val clientLazy: Lazy<FusedLocationProviderClient> = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    private val client get() = clientLazy.value

    /**
     * Holds the callback of the latest update request so awaitClose can remove it; the field is
     * shared by the whole repository, so overlapping collections overwrite each other's callback.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Callers must hold a location permission before collecting, since the permission lint check
     * is suppressed here.
     */
    @SuppressLint("MissingPermission")
    override fun observeLastLocation(): Flow<Address> {
        return callbackFlow {
            client.lastLocation.apply {
                // Asks for a single location update and closes the flow once the timeout has passed
                val requestLocationUpdates = {
                    val ms = 7_000L
                    val request = LocationRequest()
                    request.setInterval(ms)
                    request.setFastestInterval(ms)
                    request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    request.setNumUpdates(1)
                    locationCallback = LocationUpdateCallback(this@LocationRepositoryImpl, this@callbackFlow)
                    client.requestLocationUpdates(request, locationCallback!!, Looper.getMainLooper())
                    launch {
                        // The same 7 s value is both the update interval and the flow's timeout:
                        // if no fix arrives by then, close completes the flow without emitting.
                        delay(ms)
                        close()
                    }
                    Unit
                }
                // Both listeners run on the main thread, matching the main looper that receives
                // location updates.
                addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    LastLocationListener(this@LocationRepositoryImpl, this@callbackFlow, requestLocationUpdates)
                )
                addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    ScopeTaskListener(this@callbackFlow, 1)
                )
            }
            // Runs when the flow closes or its collector is cancelled; removing the callback stops
            // any pending update request.
            awaitClose {
                locationCallback?.let {
                    client.removeLocationUpdates(it)
                }
            }
        }
    }

    override fun reverseGeocode(
        coordinates: Coordinates
    ): Address {
        // Takes at most one match; an empty result makes first() throw NoSuchElementException, and
        // geocoder exceptions also reach the caller.
        return geocoder.getFromLocation(
            coordinates.latitude,
            coordinates.longitude,
            1
        ).first()
    }


    fun getAddressForLocation(
        location: Location?
    ): Address? {
        // Returns null for a null location, no match, or any geocoder exception, so the update
        // callback can skip emitting instead of failing.
        return location?.let {
            try {
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                ).firstOrNull()
            } catch (e: Exception) {
                null
            }
        }
    }

}
