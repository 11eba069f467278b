/*
 * Turns video back on when CAMERA is held; otherwise it starts the fragment's permission request.
 */
package callmenu

import android.Manifest
import app.permission.hasPermission
import tech.prirelix.global.feature.call.active.CallFragment

class EnableCameraAction(private val fragment: CallFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (fragment.requireContext().hasPermission(Manifest.permission.CAMERA)) {
            fragment.viewModel.cameraPermission.value = true
            // cameraPermission is set even with no publisher bound, since only this apply block is
            // null-guarded.
            fragment.serviceBinder?.service?.publisher?.apply {
                publishVideo = true
                onPause()
                onResume()
            }
        } else
            fragment.handlePermissionRequest(Manifest.permission.CAMERA)
    }
}
