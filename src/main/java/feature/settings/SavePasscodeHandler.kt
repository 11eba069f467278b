/*
 * Saves a biometric credential through the settings view model's repository and then marks
 * biometricEnabled true. This runs inside viewModelScope.execute with the errorListener.
 */
package feature.settings

import androidx.lifecycle.viewModelScope
import credentials.BiometricCredential
import tech.prirelix.global.feature.settings.SettingsFragment

class SavePasscodeHandler(private val fragment: SettingsFragment) :
    (BiometricCredential) -> Unit {

    override fun invoke(credential: BiometricCredential) {
        with(fragment.viewModel) {
            viewModelScope.execute(errorListener, false) {
                repository.saveLockState(credential)
                // Set only after saveLockState returns, so a failed save never flips the flag.
                biometricEnabled.value = true
            }
        }
    }

}
