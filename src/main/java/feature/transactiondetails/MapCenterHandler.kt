/*
 * Puts a marker at the given coordinates on the fragment's map and then centers the camera on that
 * point at zoom 15.
 */
package feature.transactiondetails

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2

internal class MapCenterHandler(private val fragment :TransactionDetailsFragmentV2): Function1<LatLng, Unit> {

    override fun invoke(lng: LatLng) {

        with(fragment.googleMap) {
            addMarker(
                MarkerOptions().apply { position(lng) }).also {
               // The camera moves only after addMarker has returned, so the marker is already on
               // the map.
               moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 15f))
            }
        }
    }
}
