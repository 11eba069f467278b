package tech.prirelix.global.feature.tormero.qr

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import app.constants.DetailsComponent
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import databinding.LoadingScreenBinding
import state.ContentState
import tech.prirelix.global.R
import tormero.qr.scanner.OpenScannerSettingsLambda
import tormero.qr.scanner.QrScannerViewModel
import tormero.qr.scanner.ShowErrorDialogLambda
import tormero.qr.scanner.ShowMessageLambda
import tormero.qr.scanner.validateCar

/**
 * Scans the QR code on a shared car: the scanner opens as the screen opens; the last path segment
 * of the scanned link is the car id, which is checked against the ride limits and the car status
 * before the destination search opens for it.
 */
class QrScannerFragment :
    BaseBindingFragment<QrScannerViewModel, LoadingScreenBinding>(QrScannerViewModel::class.java, R.layout.witty_car_qr_scanner_fragment) {

    override val screen = Screen.WITTY_CAR_TNC

    val qrScanLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        onScanResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = DetailsComponent(MainApplication.instance, null)
        eventTracker = component.dependencies.eventTracker()
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = component.dependencies.navigatorFactory()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        observeData(viewModel.closeEvent, OpenScannerSettingsLambda(this))
        observeData(viewModel.selectedCarId, ShowMessageLambda(this))
        observeData(viewModel.errorResId, ShowErrorDialogLambda(this))
    }

    private fun onScanResult(result: ScanIntentResult) {
        // No contents means the scan produced no result, which is handled as a cancel.
        val contents = result.contents ?: return onScanCancelled()
        viewModel.loadingState.value = ContentState.CONTENT
        viewModel.buttonEnabled.value = true
        // Only the last path segment of the scanned link is the car id.
        val carId = Uri.parse(contents).lastPathSegment.toString()
        viewModel.launchTagged("getCarInfo", viewModel.viewModelScope) { validateCar(viewModel, carId) }
    }

    /** A cancelled scan leaves the screen. */
    fun onScanCancelled() {
        navigateBack()
    }

    fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    companion object {
        const val initialValue = 0
    }
}
