/*
 * Backs the card PIN screen with LiveData. combine2 on the two PIN inputs sets LOADING and loads a
 * Card through getUserLimit. showPinWithPasscode puts a repository value into pinLiveData, and
 * hidePinWithDelay counts six seconds into secondsLabel before setting pinLiveData to null.
 * Coroutine failures go to tracker through execute or catchByViewModel.
 */
package cards.pin

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.card.Card
import app.di.component2.NotificationService
import app.di.component2.UserRepository
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ScreenObserver
import app.ui.util.LiveDataExtensions.requireValue
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import state.ContentState
import timer.CountdownTimer

class CardPinControlViewModel(
    val cardRepository: UserRepository,
    val tracker: ErrorListener,
    val chatRepository: NotificationService,
    val countdownTimer: CountdownTimer
) : BaseViewModel() {

    val pinInput = MutableLiveData<String>()
    val pinConfirmInput = MutableLiveData<String>()

    val cardLiveData = MutableLiveData<Card>()
    val pinLiveData = MutableLiveData<String?>()
    val secondsLabel = MutableLiveData<String?>()
    val pinHintText = MutableLiveData<Spannable>()
    val isBusy = MutableLiveData(false)
    val stateLiveData = MutableLiveData<ContentState>()

    val eventChannel = SingleLiveEvent<String>()
    val navigationEvents = EventChannel()

    init {
        // The values arrive as firstPin and secondPin and go to getCard in that order; each run of
        // the block resets the state to LOADING before a new load starts.
        pinConfirmInput.combine2(pinInput) { firstPin: String, secondPin: String ->
            stateLiveData.value = ContentState.LOADING
            getCard(firstPin, secondPin)
        }

        // observeForever ties the observer to no lifecycle owner, so it receives every pinLiveData
        // change until it is removed.
        pinLiveData.observeForever(ScreenObserver(this, 7))
    }

    private fun getCard(passcode1: String, passcode2: String) {
        jobs.launch("getCard", viewModelScope) {
            cardRepository.getUserLimit(passcode1, passcode2)
                .catchByViewModel(tracker, stateLiveData)
                .collect {
                    // On success, CONTENT replaces the LOADING state set in init. Errors are
                    // handled by catchByViewModel with stateLiveData instead.
                    cardLiveData.value = it
                    stateLiveData.value = ContentState.CONTENT
                }
        }
    }

    fun hidePinWithDelay() {
        viewModelScope.execute(tracker) {
            val fullTimeout = 6
            // Each tick subtracts timeout from fullTimeout, so a timeout of 2 shows 4 and a
            // timeout of 6 shows 0.
            countdownTimer.start(fullTimeout) { timeout ->
                secondsLabel.value = getFormattedString(
                    tech.prirelix.global.R.string.card_label_cardPinSecondsFormat,
                    (fullTimeout - timeout).toString()
                )
            }
            // This runs only after start returns, inside the same execute block.
            pinLiveData.value = null
        }
    }

    fun openChat() {
        viewModelScope.execute(tracker) {
            chatRepository.clearNotifications()
        }
    }

    fun showPinWithPasscode(identificationId: String) {
        viewModelScope.execute(tracker) {
            // The passcode sent is the current pinInput value, not pinConfirmInput.
            val passcodeStored = pinInput.requireValue()
            pinLiveData.value = cardRepository.lookupUserName(passcodeStored, identificationId)
        }
    }
}
