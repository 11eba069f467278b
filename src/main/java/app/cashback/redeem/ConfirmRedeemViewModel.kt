package app.cashback.redeem

import androidx.lifecycle.MutableLiveData
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState

/**
 * Holds the load state and one-shot continue and complete events for the confirm-redeem dialog.
 */
class ConfirmRedeemViewModel(
    private val redeemRepository: CashbackService,
    private val errorMapper: ErrorListener
): BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()

    val continueEvent = SingleLiveEvent<Unit>()
    val completeEvent = SingleLiveEvent<Unit>()
}
