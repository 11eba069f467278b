/*
 * Holds the bank login screen's state. loginToBank collects the repository's bank status flow.
 * Each emitted value becomes statusMessage, and loadingState is set to CONTENT. authCompleted is a
 * one-shot signal that the login flow has ended.
 */
package app.bankauth

import androidx.lifecycle.MutableLiveData
import app.di.component2.BankTransactionRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel

class BankAuthViewModel(
        val repository: BankTransactionRepository,
        val dispatchers: ErrorListener) : BaseViewModel() {


    /**
     * BankAuthWebViewClient reads this with !! when a redirect carries a code, so it must be set
     * before that redirect arrives.
     */
    var authCode: String? = null
    val statusMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<ContentState>()
    val authCompleted = SingleLiveEvent<Unit>()

    suspend fun loginToBank(bankId: String) {
        // The flow passes through catchByViewModel with the error listener and loadingState before
        // each value is collected.
        repository.getBankStatus(bankId).catchByViewModel(dispatchers, loadingState).collect {
            statusMessage.value = it
            loadingState.value = ContentState.CONTENT
        }
    }

}
