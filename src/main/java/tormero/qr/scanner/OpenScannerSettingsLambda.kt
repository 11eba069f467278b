package tormero.qr.scanner

import barcode.ScanOptions
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity
import tech.prirelix.global.feature.tormero.qr.QrScannerFragment

class OpenScannerSettingsLambda(private val fragment: QrScannerFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Launches the scan in QrScannerActivity with orientation unlocked and no beep; the Unit
        // argument is ignored.
        val options = ScanOptions().apply {
            extras["SCAN_ORIENTATION_LOCKED"] = false
            extras["BEEP_ENABLED"] = false
            captureActivity = QrScannerActivity::class.java
        }
        fragment.qrScanLauncher.launch(options, null)
    }
}
