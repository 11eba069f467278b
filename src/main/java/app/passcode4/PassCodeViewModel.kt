package app.passcode4

import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.livedata.SingleLiveEvent

class PassCodeViewModel(sessionLockService: SessionLockService) :
    BasePasscodeViewModel(sessionLockService) {


    /**
     * Non-null switches on the confirmation handling below; while null, INVALID and OK are left
     * untouched here.
     */
    var pendingPassCode: String? = null

    val credentials = SingleLiveEvent<Pair<String, String>>()

    init {
        viewState.observeForever { state ->
            when (state) {
                PasscodeState.INVALID -> {
                    if (pendingPassCode != null) {
                        // A wrong entry during confirmation drops back to IDLE instead of staying
                        // INVALID.
                        viewState.value = PasscodeState.IDLE
                    }
                }
                PasscodeState.OK -> {
                    if (pendingPassCode != null) {
                        enterMessage.value = null
                        // First is the pending passcode, second the current entry.
                        credentials.value = Pair(pendingPassCode!!, password.value)
                    }
                }
                else -> {
                }
            }
        }

    }
}
