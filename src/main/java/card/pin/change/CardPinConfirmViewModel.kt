/*
 * Holds the PIN confirmation screen's state as LiveData: card and identification ids, the PIN, an
 * error message and a loading flag, plus one-shot events for success and for PIN errors.
 */
package card.pin.change

import androidx.lifecycle.MutableLiveData
import app.camera.photo.TaggedObserver
import app.di.component2.UserRepository
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class CardPinConfirmViewModel(
    val repository: ErrorListener,
    val setCardPinUseCase: UserRepository,
) : BaseViewModel() {

    val cardId = MutableLiveData<String>()
    val identificationId = MutableLiveData<String>()
    val pinCode = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * setCardPin fires this only after the update call has returned.
     */
    val successEvent = EventChannel()

    /**
     * HandleErrorFunction posts the PIN limit message here.
     */
    val pinErrorEvent = SingleLiveEvent<String>()

    init {
        // observeForever keeps this observer attached with no lifecycle owner.
        errorMessage.observeForever(TaggedObserver(this, 9))
    }
}
