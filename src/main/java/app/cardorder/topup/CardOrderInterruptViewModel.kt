/*
 * Declares two payload-free events, toTopUpEvent and toChooseCardEvent, for observers to react to.
 */
package app.cardorder.topup

import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class CardOrderInterruptViewModel : BaseViewModel() {

    val toTopUpEvent = SingleLiveEvent<Unit>()
    val toChooseCardEvent = SingleLiveEvent<Unit>()

}
