/*
 * Loads the card for the activation screen whenever cardId changes, and holds state shared with
 * the passcode step. Each change launches a "getCardInfo" job that marks LOADING, takes the
 * account from getDefaultExchangeRate, and then follows observeUserPreferences for that account
 * number and card id, publishing each Card. CardActivateLoadErrorHandler and passcodeApproved
 * write loading and passcodeResult.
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

class CardActivateViewModel(
    val cardRepository: ExchangeRateService,
    val eventLogger: ErrorListener,
    val passcodeService: UserRepository,
) : BaseViewModel() {
    val viewState = MutableLiveData<ContentState>()
    val cardInfo = MutableLiveData<Card>()
    val cardId = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val passcodeResult = SingleLiveEvent<String>()
    val navigationEvents = SingleLiveEvent<Unit>()

    init {
        cardId.observeChanges {
            jobs.launch("getCardInfo", viewModelScope) {
                viewState.value = ContentState.LOADING
                // flatMapLatest drops the earlier card stream when a new account arrives, and a
                // null accountNumber throws here.
                cardRepository.getDefaultExchangeRate().catchByViewModel(eventLogger, viewState)
                    .flatMapLatest { account ->
                        passcodeService.observeUserPreferences(AccountCardId(account.accountNumber!!, it))
                    }
                    .collect {
                        // cardInfo is set before CONTENT, so a view that reacts to CONTENT already
                        // finds the card.
                        cardInfo.value = it
                        viewState.value = ContentState.CONTENT
                    }
            }
        }
    }
}
