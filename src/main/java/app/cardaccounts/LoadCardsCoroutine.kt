/*
 * Loads an account and its cards for a card id and publishes them to the view model. It sets
 * LOADING, combines the two flows so that each emission pairs the latest account with the latest
 * cards, and passes the result through catchByViewModel.
 */
package app.cardaccounts

import androidx.lifecycle.MutableLiveData
import models.Account
import app.card.Card
import state.ContentState
import kotlinx.coroutines.flow.combine

suspend fun loadCards(viewModel: PanelViewModel, cardId: String) {
    viewModel.loadState.value = ContentState.LOADING

    val account = viewModel.repository.getExchangeRate(cardId)
    val cards = viewModel.dataSource.getUserSessions(cardId)

    with(viewModel) {
        combine(account, cards) { account, cards -> account to cards }.catchByViewModel(
            viewModel.dispatcher,
            viewModel.loadState
        )
    }
        .collect {
            val loadedAccount = it.first
            val loadedCards = it.second

            (viewModel.detail as MutableLiveData<Account>).value = loadedAccount
            (viewModel.items as MutableLiveData<List<Card>>).value = loadedCards
            // CONTENT is set only after detail and items are written, and it triggers the
            // fragment's re-expansion.
            viewModel.loadState.value = ContentState.CONTENT
        }
}
