package app.cashback.redeem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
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

    /**
     * The dialog's confirm button: redeems the cashback while loadState shows loading, then
     * continueEvent leads on to the passcode step. A failure puts loadState into ERROR, where the
     * dialog offers a retry.
     */
    fun redeem() {
        viewModelScope.launch {
            loadState.value = ContentState.LOADING
            try {
                redeemRepository.redeemCashback()
                loadState.value = ContentState.CONTENT
                continueEvent.value = Unit
            } catch (throwable: Throwable) {
                errorMapper.handle(throwable) { viewError ->
                    loadState.value = ContentState.ERROR.apply { error = viewError }
                }
            }
        }
    }
}
