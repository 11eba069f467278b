/*
 * Unlocks the session through the lock service and posts no event.
 */
package app.biometric

suspend fun onBackPressedCoroutine(viewModel: BiometricViewModel) = with(viewModel) {
    repository.unlockSession()
}
