/*
 * Turns the cashback service's transaction data into a list of day headers and transaction rows
 * and publishes it through LiveData for display. On creation the view model clears the service's
 * cache, starts collecting the service's flow as the "cashbackHistory" job, and runs a loading
 * coroutine whose errors end in an empty list. Each emission becomes list items plus a next-page
 * flag, and the view state moves from LOADING to CONTENT. The cache is cleared again when the view
 * model is cleared.
 */
package app.cashback.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.CashbackService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.CalendarExtensions.toCalendar
import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import cashback.model.date
import cashback.model.type
import cashback.transactions.TransactionFormatter
import cashback.transactions.TransactionListItem
import event.LiveEvent
import app.livedata.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.map
import state.ContentState
import ui.shape.ShapeVariant
import util2.isSameDay

class CashbackHistoryViewModel(
    val repository: ErrorListener,
    val tracker: CashbackService,
    private val formatter: TransactionFormatter,
) : BaseViewModel() {

    val viewState: MutableLiveData<ContentState> = MutableLiveData()
    val items: MutableLiveData<List<TransactionListItem>> = MutableLiveData()
    val hasNextPage: MutableLiveData<Boolean> = MutableLiveData()
    val isLoadingMore: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvents: LiveEvent<ShapeVariant> = LiveEvent()
    val errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val toastMessage = SingleLiveEvent<String>()

    init {
        tracker.clearCashbackCache()
        jobs.launch("cashbackHistory", viewModelScope) { observeData() }
        // Errors from this load go to suppressError, which leaves the screen showing content with
        // the empty placeholder rather than an error state.
        viewModelScope.execute(
            errorHandler = repository,
            showLoading = false,
            onError = ::suppressError,
        ) {
            LoadTillTodayCoroutine(this@CashbackHistoryViewModel)()
        }
    }

    private suspend fun observeData() {
        // LOADING is set before the flow is subscribed, so the loading state is visible until the
        // first emission or an error reaches catchByViewModel.
        viewState.value = ContentState.LOADING
        tracker.observeCashbackLimits()
            .map { data: CashbackTransactionsData ->
                val list = if (data.list.isEmpty()) {
                    // Empty data becomes a single EmptyItem here, so toListItems is only reached
                    // with a non-empty list.
                    listOf(TransactionListItem.EmptyItem)
                } else {
                    toListItems(data.list)
                }
                // The next-page flag travels with the items so both are published by the same
                // collect call.
                list to data.hasNext
            }
            .catchByViewModel(repository, viewState)
            .collect { (items, hasNext) ->
                this@CashbackHistoryViewModel.hasNextPage.value = hasNext
                this@CashbackHistoryViewModel.items.value = items
                viewState.value = ContentState.CONTENT
                isLoadingMore.value = false

                // Clean up old loading items
                val currentList = this@CashbackHistoryViewModel.items.value?.toMutableList()
                 currentList?.apply { removeAll { it is TransactionListItem.LoadingItem } }
                this@CashbackHistoryViewModel.items.value = currentList ?: listOf(TransactionListItem.EmptyItem)
            }
    }

    /**
     * Walks the transactions in the order given and inserts a "d MMMM" header before each
     * transaction whose day differs from the one before it. Headers mark runs of consecutive
     * same-day entries, so unsorted input can repeat a header. For example, transactions on day A
     * (type 1), day A (type 5) and day B (type 2) give: header A, transaction item, refund item,
     * header B, transaction item.
     */
    private fun toListItems(transactions: List<CashbackTransaction>): List<TransactionListItem> {
        val result = ArrayList<TransactionListItem>()
        // Only the day format is used below; the other formats are created and discarded.
        SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        SimpleDateFormat("MMM yyyy", Locale.getDefault())
        SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        SimpleDateFormat("HH:MM, d MMMM yyyy", Locale.getDefault())
        SimpleDateFormat("MMMM", Locale.getDefault())
        val dayFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        SimpleDateFormat("MMMM d", Locale.getDefault())
        SimpleDateFormat("hh:mm", Locale.getDefault())
        if (transactions.isEmpty()) {
            result.add(TransactionListItem.EmptyItem)
        } else {
            var previous: CashbackTransaction? = null
            for (transaction in transactions) {
                // A header is added whenever the date differs from the previous transaction's
                val header: String? = if (!transaction.date.toCalendar().isSameDay(previous?.date?.toCalendar())) {
                    dayFormat.format(transaction.date)
                } else {
                    null
                }
                if (header != null) {
                    result.add(TransactionListItem.DateHeader(header))
                }
                // Types 5 and 6 get the refund row, and every other type gets the plain
                // transaction row.
                if (transaction.type == 5 || transaction.type == 6) {
                    result.add(TransactionListItem.CashbackRefundTransactionItem(transaction))
                } else {
                    result.add(TransactionListItem.CashbackTransactionItem(transaction))
                }
                // Tracking the previous transaction lets the next iteration decide whether a new
                // day header is needed.
                previous = transaction
            }
        }
        return result
    }

    override fun onCleared() {
        // The cache is cleared before super.onCleared, mirroring the clear done in init.
        tracker.clearCashbackCache()
        super.onCleared()
    }

    /**
     * Replaces whatever is shown with the single empty placeholder in CONTENT state and returns
     * false.
     */
    private fun suppressError(e: Throwable): Boolean {
        viewState.value = ContentState.CONTENT
        items.value = listOf(TransactionListItem.EmptyItem)
        return false
    }

    /**
     * Static bridge that lets callers outside the class reach the private suppressError through a
     * given view model.
     */
    companion object {
        /** The error references of the paging loads call this. */
        @JvmStatic
        fun suppressError(viewModel: CashbackHistoryViewModel, e: Throwable): Boolean = viewModel.suppressError(e)
    }
}
