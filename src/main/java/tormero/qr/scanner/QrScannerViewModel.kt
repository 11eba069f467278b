package tormero.qr.scanner

import androidx.lifecycle.MutableLiveData
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel

class QrScannerViewModel(
    val repository: OrderRepository,
    val carService: ErrorListener
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    val loadingState = MutableLiveData<ContentState>()
    val buttonEnabled = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, not text.
     */
    val errorResId = MutableLiveData<Int>()
    val selectedCarId = MutableLiveData<String>()

    /**
     * State starts as LOADING, and closeEvent already holds Unit when observers first attach.
     */
    init {
        loadingState.value = ContentState.LOADING
        closeEvent.value = Unit
    }
}
