/*
 * Asks the view model's encrypted data store to unlock the session.
 */
package passcode2

class PasscodeCleanBiometricJob(
    private val viewModel: PasscodeViewModel
) {
    suspend fun run() {
        viewModel.encryptedDataStore.unlockSession()
    }
}
