package cashbackdetails

import cashback.details.MapCameraLambda
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import tech.prirelix.global.feature.cashback.details.CashbackDetailsFragment

/**
 * Keeps the ready map on the screen, then marks and centres the merchant's location whenever the
 * transaction details carry one.
 */
internal class MapReadyCallback(private val fragment: CashbackDetailsFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.mapHolder = map
        val cameraLambda = MapCameraLambda(fragment)
        fragment.observeData(fragment.viewModel.location) { location ->
            location?.let(cameraLambda)
        }
    }
}
