/*
 * Holds a panel screen's state as LiveData: a title, a load state, a card list, an account detail
 * and one-shot messages. The class sets none of these values itself. Its only wiring is that every
 * title change is passed to a ChangeDispatcher.
 */
package app.cardaccounts

import androidx.lifecycle.MutableLiveData
import app.card.Card
import app.di.component2.ExchangeRateService
import app.di.component2.UserRepository
import app.livedata.SingleLiveEvent
import app.observers.ChangeDispatcher
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import models.Account

class PanelViewModel(
	val repository: ExchangeRateService,
	val dataSource: UserRepository,
	val dispatcher: ErrorListener,
) : BaseViewModel() {

	val title = MutableLiveData<String>()
	val loadState = MutableLiveData<ContentState>()
	val items = MutableLiveData<List<Card>>()
	val detail = MutableLiveData<Account>()
	val messages = SingleLiveEvent<String>()

	/**
	 * Reads the "isOpen" entry through navigator and falls back to false when that lookup returns
	 * null.
	 */
	val isOpen: Boolean
		get() = navigator.get<Boolean>("isOpen") ?: false

	init {
		// Registered with observeForever, so the dispatcher gets title changes whatever the
		// lifecycle state.
		title.observeForever(ChangeDispatcher(this, 8))
	}
}
