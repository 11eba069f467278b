/*
 * Reacts to the biometric switch according to the stored lock state.
 */
package feature.settings

suspend fun SettingsViewModel.initialSwitchSet(isChecked: Boolean) {
    // Unchecked with a lock stored unlocks the session. With no lock stored, a disable request
    // fires and biometricEnabled resets to false. Checked with a lock stored does nothing.
    if (!isChecked && getCurrentBiometricState())
        repository.unlockSession()
    else if (!getCurrentBiometricState()) {
        biometricDisableRequest.value = Unit
        biometricEnabled.value = false
    }
}
