/*
 * Runs the zxing-android-embedded capture flow in a DecoratedBarcodeView placed inside a
 * FrameLayout with id fragmentContainerFl. It forwards the lifecycle, state-saving, permission and
 * key callbacks to CaptureManager or to the view. CaptureManager reads the scan options from the
 * launching Intent and returns the result to the caller.
 */
package tech.prirelix.global.feature.tormero.qr

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import tech.prirelix.global.R

/**
 * The capture screen the scanner opens: the camera preview with the scan frame (the torch buttons
 * of the dispatchers switch its light), over a container where the how-it-works page opens.
 */
class QrScannerActivity : AppCompatActivity() {

    /**
     * The field is public and is set in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barcodeView: DecoratedBarcodeView

    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragmentContainerFl }
        barcodeView = DecoratedBarcodeView(this)
        container.addView(barcodeView)
        setContentView(container)
        // The manager is created only after the view is in the content layout.
        // initializeFromIntent applies the Intent's scan options and any saved state, and decode
        // starts a single decode.
        capture = CaptureManager(this, barcodeView)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Keys that the barcode view handles stop there; any other key falls back to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
}
