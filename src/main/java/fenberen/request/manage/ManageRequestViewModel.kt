/*
 * Loads one split-bill request by id and exposes it as LiveData for the manage sheet. When
 * combine2 of themeLiveData and requestId fires, loadState becomes LOADING and a job keyed
 * getRequest collects the repository flow. The collector sets CONTENT, stores the request and
 * builds the notes label from it. merchantSummary, merchantAvatar and avatar are all mapped from
 * that stored request. declineClicked settles the request through the repository and then fires
 * declineEvent.
 */
package fenberen.request.manage

import android.content.res.Resources
import android.net.Uri
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.SplitBillService
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getString
import format.AmountFormatter
import kotlinx.coroutines.flow.FlowCollector
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.splitbill.FenbeRenRequest

class ManageRequestViewModel(
    private val repository: SplitBillService,
    val analytics: ErrorListener,
    private val formatter: AmountFormatter
) : BaseViewModel() {
    /**
     * Set from outside the class; loading starts only through the combine2 in init, never directly
     * from this field.
     */
    val requestId = MutableLiveData<String>()
    private val request = MutableLiveData<FenbeRenRequest>()
    val loadState = MutableLiveData<ContentState>()
    val notesLabel = MutableLiveData<String>()
    /**
     * Example: a merchant name "Cafe" and an amount the formatter renders as "5.00" give "Cafe
     * 5.00". A null name yields a leading space before the amount.
     */
    val merchantSummary = request.map {
        "${it.merchantName.orEmpty()} ${formatter.format(it.amount)}"
    }
    val merchantAvatar = request.map(MerchantAvatarMapper()::apply)
    val avatar = request.map(AvatarMapper()::apply)

    init {
        // Reload the request whenever the theme or the request id changes
        combine2(themeLiveData, requestId) { theme, requestId ->
            loadState.value = ContentState.LOADING
            jobs.launch("getRequest", viewModelScope) { getRequestDetail(requestId, theme) }
        }
    }

    /**
     * The theme is carried into the collector because the label strings are resolved against it
     * rather than against plain resources.
     */
    private suspend fun getRequestDetail(requestId: String, theme: Resources.Theme) =
        repository.getSplitBill(requestId)
            .catchByViewModel(analytics, loadState)
            .collect(RequestCollector(theme))

    private inner class RequestCollector(private val theme: Resources.Theme) :
        FlowCollector<FenbeRenRequest> {
        override suspend fun emit(request: FenbeRenRequest) {
            loadState.value = ContentState.CONTENT
            this@ManageRequestViewModel.request.value = request
            // Mention the notes in the label only when there are any
            notesLabel.value = when {
                // Whitespace-only notes count as none, so only the name-only format is used and
                // the blank text never reaches the label.
                request.notes.isNullOrBlank() -> theme.getString(
                    R.string.fenbeRen_label_requestFromFormat,
                    request.fullName
                )
                else -> theme.getString(
                    R.string.fenbeRen_label_requestFromForFormat,
                    request.fullName,
                    request.notes
                )
            }
        }
    }

    private class MerchantAvatarMapper : Function<FenbeRenRequest, Uri?> {
        override fun apply(input: FenbeRenRequest) = input.merchantAvatarUri
    }

    private class AvatarMapper : Function<FenbeRenRequest, Uri?> {
        override fun apply(input: FenbeRenRequest) = input.avatarUri
    }

    val declineEvent = SingleLiveEvent<Unit>()

    /**
     * requestId must already hold a value: a null throws at the !! before any repository call.
     * declineEvent fires only if settleSplitBill returns without throwing.
     */
    suspend fun declineClicked() {
        repository.settleSplitBill(requestId.value!!)
        declineEvent.value = Unit
    }

    val dismissEvent = SingleLiveEvent<Unit>()
}
