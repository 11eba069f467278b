/*
 * Loads one transaction for the details screen. It first marks the view model LOADING, then zips
 * the current user flow with the transaction flow for the given id and source type. It runs the
 * zipped flow through the view model's collectWithLaunch, and ContentCollector publishes each
 * emitted pair to the view model's live fields.
 */
package feature.transactiondetails

import kotlinx.coroutines.flow.FlowCollector
import state.ContentState
import txn.category.TransactionDetails
import user.Customer
import util2.zip

class LoadDataContinuation(
    private val viewModel: TransactionDetailsViewModelV2,
    private val transactionId: String,
    private val sourceType: String
) {
    suspend fun invokeSuspend() {
        viewModel.stateLive.value = ContentState.LOADING

        val dataFlow = zip(viewModel.accountRepository.user, viewModel.transactionRepository.getTransaction(transactionId, sourceType))
        viewModel.collectWithLaunch(dataFlow, viewModel.resourceProvider, viewModel.stateLive)
            .collect(ContentCollector(viewModel))
    }

    class ContentCollector(
        private val viewModel: TransactionDetailsViewModelV2
    ) : FlowCollector<Pair<Customer, TransactionDetails>> {
        override suspend fun emit(value: Pair<Customer, TransactionDetails>) {
            val user = value.first
            val details = value.second
            // CONTENT is written before details, split and user, so the state changes before those
            // fields hold this emission's data.
            viewModel.stateLive.value = ContentState.CONTENT
            viewModel.detailsLive.value = details
            viewModel.splitLive.value = details.split
            viewModel.userLive.value = user
        }
    }
}
