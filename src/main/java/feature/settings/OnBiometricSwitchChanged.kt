/*
 * Mirrors a biometric value onto the settings switch. While biometricEnabledState is still null,
 * it also snapshots biometricEnabled into it and starts observing biometricEnabled.
 */
package feature.settings

import app.ui.observers.ScreenObserver
import tech.prirelix.global.feature.settings.SettingsFragment

class OnBiometricSwitchChanged(
    private val fragment: SettingsFragment,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) =
        with(fragment) {
            binding.switchView.isChecked = checked

            viewModel.run {
                // The null check limits registration to the first call. observeForever has no
                // lifecycle owner, so the observer stays attached.
                if (biometricEnabledState.value == null) {
                    biometricEnabledState.value = biometricEnabled.value
                    biometricEnabled.observeForever(ScreenObserver(this, 9))
                }
            }
        }

}
