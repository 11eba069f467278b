/*
 * Unlocks the session, then posts the one-shot event to observers.
 */
package app.biometric

suspend fun onlyPassCodeCoroutine(viewModel: BiometricViewModel) = with(viewModel) {
    repository.unlockSession()
    events.postValue(Unit)
}
