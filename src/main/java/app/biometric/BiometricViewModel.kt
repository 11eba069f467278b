/*
 * View model pairing the lock service with a one-shot Unit event posted after saving or unlocking.
 */
package app.biometric

import app.di.component2.SessionLockService
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class BiometricViewModel(val repository: SessionLockService) : BaseViewModel() {
    val events: SingleLiveEvent<Unit> = SingleLiveEvent()
}
