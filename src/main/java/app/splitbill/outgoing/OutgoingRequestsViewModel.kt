/*
 * Loads pending and completed split-bill requests, turns them into list items for the outgoing
 * requests screen, and handles cancelling a pending one. The init block collects the two
 * repository flows paired with zip and republishes requests and loadState on each collected pair.
 * Clicking a pending item posts a CancelMoneyRequestEvent to pendingDialog. The fragment shows the
 * dialog and reports the chosen button to onCancelResult, which calls cancelSplitBill.
 * ShowLoadingAction and HideLoadingAction set the loading flag from outside.
 */
package app.splitbill.outgoing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.ui.ButtonModel
import app.dialog.ui.ButtonStyle
import app.di.component2.SplitBillService
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import state.toContentState
import app.livedata.SingleLiveEvent
import splitbill3.FenbeRenItem
import splitbill3.FenbeRenItem.OutgoingItem
import splitbill3.FenbeRenItem.SectionTitleItem
import splitbill3.buildItems
import splitbill3.getTypeDescription
import splitbill3.getTypeIcon
import tech.prirelix.global.R
import tech.prirelix.global.presentation.dialog.generic.DialogModel
import util2.zip

class OutgoingRequestsViewModel(
    val repository: SplitBillService,
    private val context: ErrorListener,
) : BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()
    val requests = MutableLiveData<List<FenbeRenItem>>()
    val loading = MutableLiveData<Boolean>()

    val pendingDialog = SingleLiveEvent<CancelMoneyRequestEvent>()

    /** The error listener the pull-to-refresh of the list reports to. */
    val requestState: ErrorListener get() = context

    init {
        // Runs as the job named getData in viewModelScope, so collection ends when the view model
        // is cleared.
        jobs.launch("getData", viewModelScope) {

            loadState.value = ContentState.LOADING

            // Each collected pair is destructured into the pending and completed lists; errors in
            // the chain go to catchByViewModel along with the error listener and loadState.
            repository.observePendingSplitBills()
                .zip(repository.observeSplitBills())
                .catchByViewModel(context, loadState)
                .collect { (pending, completed) ->

                    val items = mutableListOf<FenbeRenItem>()

                    // The section title is added only when there is at least one pending request:
                    // with 2 pending, and completed requests that build 3 items, the list holds 1
                    // + 2 + 3 = 6 items.
                    if (pending.isNotEmpty()) {
                        items.add(SectionTitleItem(R.string.fenbeRen_label_pendingRequests))

                        // Clicking a pending item posts a delete confirmation that carries the
                        // item's id and names its person, with yes-delete as the primary button
                        // and keep-it as the secondary one.
                        items.addAll(
                            pending
                                .map { item ->
                                    OutgoingItem(
                                        amount = item.amount,
                                        avatarUri = item.avatarUri,
                                        fullName = item.fullName,
                                        typeIcon = getTypeIcon(item.type),
                                        typeDescription = getTypeDescription(item.type),
                                        onClick = {
                                            pendingDialog.value = CancelMoneyRequestEvent(
                                                requestId = item.id,
                                                dialogModel = DialogModel(
                                                    imageResId = R.drawable.ic_trash_on_sf,
                                                    title = getStringRes(R.string.fenbeRen_label_deletePendingRequest),
                                                    description = getFormattedString(
                                                        R.string.fenbeRen_label_deletePendingRequestMessageFormat,
                                                        item.fullName
                                                    ),
                                                    buttonPrimary = ButtonModel(
                                                        label = getStringRes(R.string.payment_label_yesDelete)
                                                    ),
                                                    buttonSecondary = ButtonModel(
                                                        label = getStringRes(R.string.payment_label_noKeepIt)
                                                    )
                                                )
                                            )
                                        },
                                    )
                                }
                        )
                    }

                    // Completed requests are always appended after any pending section, converted
                    // by buildItems with mode 2.
                    items.addAll(
                        buildItems(
                            from = completed,
                            mode = 2
                        )
                    )

                    // requests is updated before loadState, and loadState comes from the same item
                    // list, section title included.
                    requests.value = items
                    loadState.value = items.toContentState()
                }
        }
    }

    // Only a positive answer in the confirmation dialog cancels the request
    fun onCancelResult(result: ButtonStyle, requestId: String) {
        if (result == ButtonStyle.PRIMARY) {
            // The cancel call runs in viewModelScope through execute, which also receives the
            // error listener.
            viewModelScope.execute(context) {
                repository.cancelSplitBill(requestId)
            }
        }
    }
}
