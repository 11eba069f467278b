/*
 * Turns audio back on when RECORD_AUDIO is held; otherwise it hands the request to the fragment's
 * permission flow.
 */
package callmenu

import android.Manifest
import app.permission.hasPermission
import tech.prirelix.global.feature.call.active.CallFragment

class EnableAudioAction(private val fragment: CallFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (fragment.requireContext().hasPermission(Manifest.permission.RECORD_AUDIO)) {
            fragment.viewModel.supportLinkVisible.value = false
            // With no service or publisher bound the audio change is skipped, but
            // supportLinkVisible has already been reset.
            fragment.serviceBinder?.service?.publisher?.apply {
                publishAudio = true
                onPause()
                onResume()
            }
        } else
            fragment.handlePermissionRequest(Manifest.permission.RECORD_AUDIO)
    }
}
