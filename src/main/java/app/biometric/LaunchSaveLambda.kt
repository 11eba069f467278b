/*
 * Callback taking a biometric credential that launches a coroutine in the fragment's view model
 * scope, which saves the lock state and only then posts the Unit event.
 */
package app.biometric

import androidx.lifecycle.viewModelScope
import credentials.BiometricCredential
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import tech.prirelix.global.auth.registration.biometrics.BiometricFragment

class LaunchSaveLambda constructor(private val fragment: BiometricFragment) :
    Lambda<Unit>(1), (BiometricCredential) -> Unit {
    override fun invoke(credential: BiometricCredential) {
        fragment.viewModel.let {
            it.viewModelScope.launch {
                it.repository.saveLockState(credential)
                it.events.postValue(Unit)
            }
        }
    }
}
