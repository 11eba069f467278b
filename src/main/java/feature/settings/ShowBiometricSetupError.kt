/*
 * Error callback for the biometric setup prompt that shows a toast through the fragment's
 * navigator with the cannot-set-up-biometric message.
 */
package feature.settings

import tech.prirelix.global.R
import tech.prirelix.global.feature.settings.SettingsFragment

class ShowBiometricSetupError(
    private val fragment: SettingsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigator.showErrorToast(
            message = fragment.getString(R.string.passcode_error_cannotSetUpBiometric)
        )
    }
}
