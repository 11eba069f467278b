/*
 * Holds the close-account screen's live state (the loaded account, its id and a ContentState) and
 * three event channels. The fetch and close coroutines write these fields, and the dialog classes
 * read accountLiveData.
 */
package app.account.close

import androidx.lifecycle.MutableLiveData
import app.di.component2.ExchangeRateService
import app.livedata.EventChannel
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.observers.ChangeObserver
import models.Account

/**
 * View model for the "Close Account" screen.
 */
class AccountCloseViewModel(
    val repository: ExchangeRateService,
    val dispatcher: ErrorListener
) : BaseViewModel() {

    val accountLiveData = MutableLiveData<Account>()
    val accountIdLiveData = MutableLiveData<String>()
    val stateLiveData = MutableLiveData<ContentState>()

    val closeEvent = EventChannel()
    val navigationEvent = EventChannel()
    val confirmEvent = EventChannel()

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until it is
        // removed explicitly.
        accountIdLiveData.observeForever(ChangeObserver(this, 3))
    }
}
