/*
 * Exposes a single one-shot pendingEvent on top of BaseViewModel, with no other state.
 */
package app.service2

import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class CardSuccessViewModel : BaseViewModel() {

    val pendingEvent = SingleLiveEvent<Unit>()

}
