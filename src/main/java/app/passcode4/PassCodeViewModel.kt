package app.passcode4

import app.di.component2.SessionLockService
import app.passcode2.BasePasscodeViewModel
import app.livedata.SingleLiveEvent

class PassCodeViewModel(sessionLockService: SessionLockService) :
    BasePasscodeViewModel(sessionLockService) {


    /**
     * The token of the restore flow. Non-null switches on the hand-over below.
     */
    var pendingPassCode: String? = null

    val credentials = SingleLiveEvent<Pair<String, String>>()

    init {
        // An accepted entry (four digits, not too weak) is handed on with the pending token; while
        // pendingPassCode is null nothing is handed on.
        passcodeInput.observeForever { passcode ->
            if (pendingPassCode != null) {
                errorText.value = null
                // First is the pending token, second the current entry.
                credentials.value = Pair(pendingPassCode!!, passcode)
            }
        }

    }
}
