/*
 * Holds the picker's items and filters them by a live search query. Each change of queryInput is
 * trimmed and launched through jobs under the key "search". performSearch then filters allItems on
 * a background dispatcher. It publishes filteredItems, loadState and scrollEvent back on the
 * caller's context. allItems must be set before a query arrives, because an empty list makes the
 * search return early. Any value posted to dismissEvent only sets dismissed to true.
 */
package app.payment.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import state.ContentState
import app.ui.state.ContentStateMapper
import beneficiary.PaymentPropertyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import tech.prirelix.global.domain.entity.payment.KeyProperty

class PaymentPropertyPickerViewModel : BaseViewModel() {

    @JvmField val queryInput = MutableLiveData<String>()
    @JvmField val dismissEvent = MutableLiveData<String>()
    @JvmField val dismissed = MutableLiveData<Boolean>()
    @JvmField val scrollEvent = SingleLiveEvent<Unit>()
    @JvmField val resultEvent = SingleLiveEvent<PaymentPropertyResult>()
    var currentQuery: String? = null

    @JvmField val allItems = MutableLiveData<List<KeyProperty>>()
    @JvmField val filteredItems = MutableLiveData<List<KeyProperty>>()
    @JvmField val loadState = MutableLiveData<ContentState>()

    init {
        // The query starts as an empty string before observation is attached.
        queryInput.value = ""
        queryInput.observeChanges { s ->
            val trimmed = s.trim().toString()
            jobs.launch("search", viewModelScope) {
                performSearch(trimmed)
            }
        }
        dismissEvent.observeChanges {
            dismissed.value = true
        }
    }

    fun resetQuery() {
        queryInput.value = ""
    }

    // Filters the items by name off the main thread, then publishes the result and asks the list to scroll up.
    private suspend fun performSearch(query: String) {
        val items = allItems.value ?: emptyList()
        // With no items, neither loadState nor filteredItems is updated.
        if (items.isEmpty()) return
        loadState.value = ContentState.LOADING
        val filteredNames = withContext(Dispatchers.Default) {
            items.filter {
                // This is a case-insensitive substring match with UK locale rules on both sides.
                // For example, the query "vis" matches "VISA", and an empty query keeps every
                // item.
                it.name.lowercase(Locale.UK).contains(query.lowercase(Locale.UK))
            }
        }
        filteredItems.value = filteredNames
        loadState.value = ContentStateMapper.fromList(filteredNames)
        scrollEvent.value = Unit
    }
}
