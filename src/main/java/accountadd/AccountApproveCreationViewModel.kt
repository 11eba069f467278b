package accountadd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.component2.ExchangeRateService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import java.util.Currency
import state.ContentState

/**
 * Confirms opening a new account in the chosen currency. The request runs from the sheet's
 * confirm button; its errors go to requestState.
 */
class AccountApproveCreationViewModel(
    val repository: ExchangeRateService,
    @JvmField val requestState: ErrorListener,
) : BaseViewModel() {

    /** The currency of the account to open. */
    val currency = MutableLiveData<Currency>()

    @JvmField
    val contentState = MutableLiveData<ContentState>(ContentState.CONTENT)

    /** The sheet's second button; it closes the sheet without opening an account. */
    @JvmField
    val confirmRequests = SingleLiveEvent<Unit>()

    val dismissEvent: LiveData<Unit> get() = confirmRequests

    /** Fires once the account is opened. */
    val navigateToAccountsEvent: LiveData<Unit> get() = completionEvent
}
