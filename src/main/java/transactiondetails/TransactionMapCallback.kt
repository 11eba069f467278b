package transactiondetails

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import feature.transactiondetails.MapCenterHandler
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2

/**
 * Keeps the ready map on the screen, then centres it on the counterparty's location whenever the
 * transaction details carry one.
 */
class TransactionMapCallback(private val fragment: TransactionDetailsFragmentV2) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.googleMap = map
        val centerHandler = MapCenterHandler(fragment)
        fragment.observeData(fragment.viewModel.counterpartyLocation) { location ->
            location?.let(centerHandler)
        }
    }
}
