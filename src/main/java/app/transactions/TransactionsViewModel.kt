/*
 * Turns the selected account's statements into a flat display list of day headers, transaction
 * rows and a loading or empty marker, and resolves scroll requests. Setting accountId starts
 * collecting the repository's statement flow. Each emitted page goes through processPage, which
 * rebuilds transactions, listItems, hasContent, isLoading and hasMore together. Month searches
 * read listItems and, when no matching header exists, move the repository's statement date and
 * retry. Changes to listItems or scrollIndex map an index to the next transaction row and publish
 * its date.
 */
package app.transactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.di.component2.StatementRepository
import app.livedata.combine2
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.event.ValueEvent
import state.ContentState
import format.DateFormatter
import models.PageBundle
import models.Transaction
import transactions.list.ListItem
import transactions.list.ListItemMapper
import ui.shape.ShapeVariant
import util2.fromMillis
import util2.isSameDay
import util2.isSameMonth
import tech.prirelix.global.domain.entity.YearMonthDay
import tech.prirelix.global.domain.exeption.business.ContentNotReadyException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionsViewModel(
    internal val transactionRepository: StatementRepository,
    internal val dispatchers: ErrorListener,
    @Suppress("UnusedPrivateProperty") private val analytics: DateFormatter,
    @Suppress("UnusedPrivateProperty") private val itemMapper: ListItemMapper
) : BaseViewModel() {

    val accountId = MutableLiveData<String>()

    val selectedPeriod = MutableLiveData<ContentState>()
    val scrollPosition = SingleLiveEvent<Int>()
    val loadPreviousEvent = SingleLiveEvent<Unit>()

    val errorMessage = SingleLiveEvent<Pair<Long, String>>()
    val endOfListEvent = SingleLiveEvent<Unit>()
    val scrollIndex = ValueEvent<Int>()

    val transactions = MutableLiveData<Collection<Transaction>>()
    val scrollTarget = MutableLiveData<Long>()

    val hasMore = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val listItems = MutableLiveData<List<ListItem>>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val hasContent = MutableLiveData<Boolean>()
    val navigationEvent = ValueEvent<ShapeVariant>()

    /**
     * Set once a page arrives without a next page; nothing in this class resets it.
     */
    var endReached = false
    /**
     * When true, the next processed page also posts scroll position 0; any scrollTarget update
     * clears it.
     */
    var hasPendingScroll = false

    /**
     * Only ContentNotReadyException is handled, returning true. The loaded transactions, or none,
     * are re-rendered as a final page, which drops the loading row and fires endOfListEvent. Any
     * other error returns false.
     */
    internal fun catchTransactionsException(error: Throwable): Boolean {
        var isCatched = false
        if (error is ContentNotReadyException) {
            processPage(PageBundle(transactions.value ?: emptyList(), false, null))
            isCatched = true
        }
        return isCatched
    }

    private fun processPage(page: PageBundle<Transaction>) {
        // The page replaces the stored transactions rather than adding to them, and the display
        // list is rebuilt from this page alone.
        transactions.value = page.data

        val list = mutableListOf<ListItem>()

        val data = page.data

        val monthYearFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val monthYearFormatShort = SimpleDateFormat("MMM yyyy", Locale.getDefault())
        @Suppress("UnusedPrivateProperty")
        val weekStartFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        @Suppress("UnusedPrivateProperty")
        val monthEndFormat = SimpleDateFormat("HH:MM, d MMMM yyyy", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
        val weekEndFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
        val dayEndFormat = SimpleDateFormat("MMMM d", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())

        // An empty page yields only EmptyItem, which later makes hasContent false.
        if (data.isEmpty()) {
            list.add(ListItem.EmptyItem)

        } else {

            var lastDate: Calendar? = null
            data.forEach {
                val transactionDate = it.date.fromMillis()

                // A header is added whenever the day differs from the previous row, so grouping
                // follows data order. With an English locale, 5 Mar 10:00, 5 Mar 09:00 and 4 Mar
                // give header "5 March", two rows, then header "4 March" and one row.
                if (lastDate == null || !lastDate!!.isSameDay(transactionDate)) {

                    val label = weekEndFormat.format(it.date)

                    list.add(
                        ListItem.DateHeader(label, transactionDate)
                    )
                }
                list.add(ListItem.TransactionItem(it))
                lastDate = transactionDate
            }

        }

        // A further page adds a trailing LoadingItem. The last page instead sets endReached and
        // fires endOfListEvent.
        if (page.hasNext) {
            list.add(ListItem.LoadingItem)
        } else {
            endReached = true
            endOfListEvent.value = Unit
        }

        hasContent.value = !list.contains(ListItem.EmptyItem)
        listItems.value = list
        isLoading.value = false
        hasMore.value = page.hasNext

        if (hasPendingScroll) {
            scrollPosition.value = 0
        }

    }

    /**
     * Finds the first date header in the same month as date. If none is loaded, it moves the
     * repository's statement date and calls itself again, repeating until a header is found or an
     * error stops it.
     */
    fun scrollToTransactionWith(date: YearMonthDay) {
        loadPreviousEvent.value = Unit
        viewModelScope.execute(dispatchers, onError = ::catchTransactionsException) {
            val text = date.toCalendar()
            val position = withContext(Dispatchers.IO) {
                listItems.value!!
                    .indexOfFirst {
                        it is ListItem.DateHeader && it.transactionDate.isSameMonth(text)
                    }
            }
            if (position != -1) {
                scrollPosition.value = position
            } else {
                // The month is not loaded yet: load earlier statements, then retry
                viewModelScope.execute(
                    dispatchers,
                    onError = ::catchTransactionsException,
                ) {
                    transactionRepository.updateStatementDate(accountId.value!!, date)
                    scrollToTransactionWith(date)
                }
            }
        }
    }

    init {
        // Each new account id shows a single loading row and collects that account's statements
        // under the job key "transaction". Errors go through catchByViewModel with selectedPeriod
        // and catchTransactionsException.
        accountId.observeChanges { accountId ->
            isLoading.value = true
            listItems.value = listOf(ListItem.LoadingItem)

            jobs.launch("transaction", viewModelScope) {
                transactionRepository.getStatements(accountId)
                    .catchByViewModel(
                        dispatchers,
                        selectedPeriod,
                        ::catchTransactionsException
                    )
                    .collect(::processPage)
            }
        }

        // Any scroll target update, even the same value, cancels the pending scroll to the top.
        scrollTarget.observeForever { hasPendingScroll = false }

        // Runs when either the list or the index changes; a null or -1 index means no target.
        combine2(listItems, scrollIndex) { list, index ->
            if (index != null && index != -1) {
                scrollToTransactionAt(list, index!!)
            }
        }


    }

    /**
     * Walks forward from index to the first TransactionItem and publishes its date. For
     * [DateHeader, TransactionItem] and index 0, the header is skipped and index 1 sets
     * scrollTarget. Past the end, getOrNull gives null and the size check stops the walk.
     */
    private fun scrollToTransactionAt(list: List<ListItem>?, index: Int) {
        when (val item = list?.getOrNull(index)) {
            is ListItem.TransactionItem -> {
                scrollTarget.value = item.transaction.date
            }

            else -> if (index < (list?.size ?: 0)) scrollToTransactionAt(list, index + 1)
        }
    }

}
