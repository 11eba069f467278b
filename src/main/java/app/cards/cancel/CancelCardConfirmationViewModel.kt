/*
 * Holds the cancel-card confirmation screen's observable state: the card id, the loaded card, the
 * load state, and one-shot events for design navigation and dismissal. The coroutine and action
 * classes in this package read and write these fields and constructor dependencies directly, which
 * is why they are public.
 */
package app.cards.cancel

import androidx.lifecycle.MutableLiveData
import app.card.Card
import app.di.component2.ExchangeRateService
import app.di.component2.UserRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.ui.observers.ChangeObserver
import state.ContentState
import tech.prirelix.global.domain.type.card.CardDesignType

class CancelCardConfirmationViewModel(
    val dispatchers: ErrorListener,
    val cancelCardUseCase: UserRepository,
    val cardFlowUseCase: ExchangeRateService
) : BaseViewModel() {
    val designType = SingleLiveEvent<CardDesignType>()
    val dismissEvent = SingleLiveEvent<Unit>()
    val cardId = MutableLiveData<String>()
    val cardDetail = MutableLiveData<Card>()
    val loadState = MutableLiveData<ContentState>()

    init {
        // Registered through observeForever, so it fires on every cardId change without any
        // lifecycle owner.
        cardId.observeForever(ChangeObserver(this, 5))
    }
}
