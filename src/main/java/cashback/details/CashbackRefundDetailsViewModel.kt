/*
 * Fetches a cashback transaction for the refund details screen using the same loading sequence as
 * the main details view model: LOADING, collect, store, CONTENT. Failures go through
 * catchByViewModel. It does not compute fields inline; instead it registers permanent observers on
 * the transaction and on the theme. The formatters are public, and subtitle, amountText,
 * styledText and faqNavigationEvent are the fields the screen binds to.
 */
package cashback.details

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import app.camera.photo.TaggedObserver
import app.camera.photo.ViewStateObserver
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import cashback.model.CashbackTransaction
import app.livedata.SingleLiveEvent
import format.AmountFormatter
import format.DateFormatter
import state.ContentState

class CashbackRefundDetailsViewModel(
    private val repository: ErrorListener,
    private val transactionRepository: CashbackService,
    val amountFormatter: AmountFormatter,
    val dateFormatter: DateFormatter,
) : BaseViewModel() {

    private val transactionDetails: MutableLiveData<CashbackTransaction> = MutableLiveData()
    val screenState: MutableLiveData<ContentState> = MutableLiveData()

    val subtitle = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val styledText = MutableLiveData<Spannable>()
    val faqNavigationEvent = SingleLiveEvent<Unit>()

    init {
        // observeForever is not tied to a lifecycle, so both observers stay registered for the
        // view model's lifetime. Each observer receives this view model and an integer tag.
        transactionDetails.observeForever(TaggedObserver(this, 11))
        themeLiveData.observeForever(ViewStateObserver(this, 13))
    }

    /**
     * This suspends while collecting, and each emission overwrites the stored transaction before
     * switching the state to CONTENT.
     */
    suspend fun loadTransactionDetails(transactionRefNo: String) {
        screenState.value = ContentState.LOADING
        transactionRepository.getCashbackOption(transactionRefNo)
            .catchByViewModel(repository, screenState)
            .collect {
                transactionDetails.value = it
                screenState.value = ContentState.CONTENT
            }
    }
}
