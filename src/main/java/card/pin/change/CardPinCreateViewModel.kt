/*
 * Holds the PIN typed on the creation screen and a one-shot error event; from init a
 * FeatureEventObserver watches the input forever.
 */
package card.pin.change

import androidx.lifecycle.MutableLiveData
import app.camera.photo.FeatureEventObserver
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class CardPinCreateViewModel : BaseViewModel() {

    val pinCodeInput = MutableLiveData<String>()

    val errorEvent4 = SingleLiveEvent<String>()

    init {
        pinCodeInput.observeForever(FeatureEventObserver(this, 9))
    }
}
