package app.cardaccounts

import androidx.lifecycle.MutableLiveData
import models.Account
import app.card.Card
import state.ContentState
import kotlinx.coroutines.flow.combine

suspend fun loadCards(viewModel: PanelViewModel, cardId: String) {
    // LOADING is set before either flow is requested.
    viewModel.loadState.value = ContentState.LOADING

    // The same cardId keys both the account lookup and the cards lookup.
    val account = viewModel.repository.getAccount(cardId)
    val cards = viewModel.dataSource.getCards(cardId)

    // combine emits only after both flows have emitted, then on every later change, pairing the
    // latest values.
    viewModel.withLoading(
        combine(account, cards) { account, cards -> account to cards },
        viewModel.dispatcher,
        viewModel.loadState
    )
        .collect {
            val loadedAccount = it.first
            val loadedCards = it.second

            (viewModel.account as MutableLiveData<Account>).value = loadedAccount
            (viewModel.items as MutableLiveData<List<Card>>).value = loadedCards
            // Every emission sets CONTENT again, which re-triggers the sheet expansion observer.
            viewModel.loadState.value = ContentState.CONTENT
        }
}
