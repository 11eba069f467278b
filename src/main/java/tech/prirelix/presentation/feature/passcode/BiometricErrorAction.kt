/*
 * Error callback for the biometric decrypt: shows a fixed error through the fragment's navigator,
 * then removes the stored encrypted data through its view model.
 */
package tech.prirelix.presentation.feature.passcode

import tech.prirelix.global.R

class BiometricErrorAction(private val fragment: PasscodeFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            navigator.showError(getString(R.string.auth_error_cannotUseYourBiometric))
            PasscodeFragment.viewModelOf(this).removeEncryptedData()
        }
    }
}
