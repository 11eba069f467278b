/*
 * Callback for BidirectionalLoadMoreAdapter that starts an upward fetch with FetchNextUpCoroutine
 * and routes failures to ProcessErrorReferenceB.
 */
package tech.prirelix.global.feature.cashback.history

import androidx.lifecycle.viewModelScope
import app.cashback.list.FetchNextUpCoroutine
import app.cashback.list.ProcessErrorReferenceB

class LoadHistoryAction(private val fragment: CashbackHistoryFragment) : () -> Unit {
    override fun invoke() {
        // The view model is read on every call, and the fetch runs against viewModelScope rather
        // than the view's lifecycle.
        val viewModel = fragment.viewModel
        with(viewModel) {
            viewModelScope.execute(
                repository,
                false,
                ProcessErrorReferenceB(viewModel),
                block = FetchNextUpCoroutine(viewModel)::invoke
            )
        }
    }
}
