/*
 * Opens the QR scanner through the fragment's qrScanLauncher, using QrScannerActivity as the
 * capture screen with beeping off and orientation not locked.
 */
package tormero.qr.scanner

import com.journeyapps.barcodescanner.ScanOptions
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment

class OpenScannerSettingsLambda(private val fragment: QrScannerFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val options = ScanOptions().apply {
            addExtra("SCAN_ORIENTATION_LOCKED", false)
            setBeepEnabled(false)
            setCaptureActivity(QrScannerActivity::class.java)
        }
        // null means no extra launch options.
        fragment.qrScanLauncher.launch(options, null)
    }
}
