/*
 * Loads incoming split-bill requests together with completed splits and merges them into one list
 * for the screen. It also tracks the loading and content state. Loading starts once at
 * construction. Tapping an incoming item emits that request through removals.
 */
package splitbill.incoming

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.SplitBillService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import state.ContentState
import state.ContentStateBuilder
import app.ui.base.BaseViewModel
import splitbill3.FenbeRenItem
import splitbill3.buildItems
import splitbill3.getTypeDescription
import splitbill3.getTypeIcon
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest
import util2.zip

class IncomingRequestsViewModel(
    val repository: SplitBillService,
    private val interactor: ErrorListener
) : BaseViewModel() {
    val uiState = MutableLiveData<ContentState>()
    val requests = MutableLiveData<List<FenbeRenItem>>()
    val loading = MutableLiveData<Boolean>()
    val removals = SingleLiveEvent<FenbeRenRequest>()

    /** The error listener the pull-to-refresh of the list reports to. */
    val requestsSource: ErrorListener get() = interactor

    init {
        getData()
    }

    /**
     * Runs in viewModelScope, so the collection is cancelled when the view model is cleared.
     */
    private fun getData() = jobs.launch(
        "getData",
        scope = viewModelScope
    ) {
        uiState.value = ContentState.LOADING
        // Each emission pairs incoming and completed splits, and failures are passed to the error
        // listener together with uiState.
        repository.observeSplitBillHistory().zip(repository.observeCompletedSplitBills())
            .catchByViewModel(interactor, uiState)
            .collect { (incomingSplits, completedSplits) ->
                val items = mutableListOf<FenbeRenItem>()
                val incomingItems = incomingSplits.map { incoming ->
                    FenbeRenItem.IncomingItem(
                        amount = incoming.amount,
                        avatarUri = incoming.avatarUri,
                        fullName = incoming.fullName,
                        typeIcon = getTypeIcon(incoming.type),
                        typeDescription = getTypeDescription(incoming.type),
                        onClick = { removals.value = incoming }
                    )
                }
                items.addAll(incomingItems)
                // Incoming items come first, followed by whatever buildItems yields for the
                // completed splits.
                items.addAll(buildItems(completedSplits, 1))
                requests.value = items
                // The content state is built from the same merged list that was just published to
                // requests.
                uiState.value = ContentStateBuilder.build(items)
            }
    }
}
