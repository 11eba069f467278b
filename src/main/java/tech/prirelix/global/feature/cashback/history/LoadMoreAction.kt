/*
 * Callback for BidirectionalLoadMoreAdapter that starts a downward fetch with
 * FetchNextDownCoroutine and routes failures to ProcessErrorReferenceA.
 */
package tech.prirelix.global.feature.cashback.history

import androidx.lifecycle.viewModelScope
import app.cashback.list.FetchNextDownCoroutine
import app.cashback.list.ProcessErrorReferenceA

class LoadMoreAction(private val fragment: CashbackHistoryFragment) : () -> Unit {
    override fun invoke() {
        // The view model is read on every call, and the fetch runs against viewModelScope rather
        // than the view's lifecycle.
        val viewModel = fragment.viewModel
        with(viewModel) {
            viewModelScope.execute(
                repository,
                false,
                ProcessErrorReferenceA(viewModel),
                block = FetchNextDownCoroutine(viewModel)::invoke
            )
        }
    }
}
