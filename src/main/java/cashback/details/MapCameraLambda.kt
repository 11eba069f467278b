/*
 * A function object that receives a location, adds a marker there on the fragment's map, and moves
 * the camera to it without animation.
 */
package cashback.details

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MarkerOptions as MarkerSpec
import tech.prirelix.global.feature.cashback.details.CashbackDetailsFragment

internal class MapCameraLambda(private val fragment: CashbackDetailsFragment) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        // The map must already be set, because mapHolder is force-unwrapped; invoking this earlier
        // throws NullPointerException.
        val map = fragment.mapHolder!!
        MarkerSpec()
            .apply { position(latLng) }
            .let { map.addMarker(it) }
        // Centre the camera on the location at zoom level 15
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
    }
}
