package app.auth.registration

import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class CodeSentViewModel : BaseViewModel() {
    /**
     * Carries no data; BaseOtpSentFragment sets Unit one second after view creation.
     */
    val completionEvent = SingleLiveEvent<Unit>()
}
