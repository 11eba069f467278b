/*
 * Navigates the fragment to the error dialog, passing the message resource id through
 * ToErrorDialogAction.
 */
package tormero.qr.scanner

import app.fragment.navigateSafely
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment

class ShowErrorDialogLambda(private val fragment: QrScannerFragment) : (Int) -> Unit {
    override fun invoke(errorMessageResId: Int) {
        fragment.navigateSafely(ToErrorDialogAction(errorMessageResId))
    }

}
