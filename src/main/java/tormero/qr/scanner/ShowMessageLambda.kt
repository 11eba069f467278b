/*
 * Navigates the fragment to the destination address screen, passing the car id through
 * ToDestinationAddressAction.
 */
package tormero.qr.scanner

import app.fragment.navigateSafely
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment

class ShowMessageLambda(private val fragment: QrScannerFragment) : (String) -> Unit {
    override fun invoke(carId: String) {
        fragment.navigateSafely(ToDestinationAddressAction(carId))
    }
}
