/*
 * Requests the camera permission for a fragment and runs onGranted only when the user grants it.
 */
package kyc

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class CameraPermissionRequester(
    val fragment: Fragment,
    onGranted: () -> Unit,
) {

    /**
     * The launcher is registered in the constructor because the Activity Result API needs
     * registration early in the fragment's lifecycle. A denial is ignored.
     */
    var cameraPermissionLauncher: ActivityResultLauncher<String>? =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted -> if (granted) onGranted() }

    fun requestCameraPermission() {
        cameraPermissionLauncher?.launch(Manifest.permission.CAMERA, null)
    }
}
