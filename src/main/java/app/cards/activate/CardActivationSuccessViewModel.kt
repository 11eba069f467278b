/*
 * Loads the card for the activation success screen each time cardId is set. Each change launches a
 * "getCardInfo" job that marks LOADING and takes the account from getDefaultExchangeRate, routing
 * errors through catchByViewModel. It then switches through flatMapLatest to the
 * observeUserPreferences stream for that account number and card id.
 */
package app.cards.activate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.AccountCardId
import app.card.Card
import app.di.component2.ExchangeRateService
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.flatMapLatest

class CardActivationSuccessViewModel(
    val cardRepository: ExchangeRateService,
    val eventLogger: ErrorListener,
    val activationService: UserRepository,
) : BaseViewModel() {
    val viewState = MutableLiveData<ContentState>()
    val cardInfo = MutableLiveData<Card>()
    val cardId = MutableLiveData<String>()
    val navigationEvents = SingleLiveEvent<Unit>()

    init {
        cardId.observeChanges {
            jobs.launch("getCardInfo", viewModelScope) {
                viewState.value = ContentState.LOADING
                // accountNumber!! throws if the emitted account has no number.
                cardRepository.getDefaultExchangeRate().catchByViewModel(eventLogger, viewState)
                    .flatMapLatest { account ->
                        activationService.observeUserPreferences(AccountCardId(account.accountNumber!!, it))
                    }
                    .collect {
                        // The card is published before CONTENT, so observers of viewState can read
                        // it at once.
                        cardInfo.value = it
                        viewState.value = ContentState.CONTENT
                    }
            }
        }
    }
}
