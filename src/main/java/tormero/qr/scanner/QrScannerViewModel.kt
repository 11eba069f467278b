package tormero.qr.scanner

import androidx.lifecycle.MutableLiveData
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import kotlinx.coroutines.flow.Flow
import state.ContentState
import app.ui.base.BaseViewModel

class QrScannerViewModel(
    val repository: OrderRepository,
    val carService: ErrorListener
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    @JvmField val loadingState = MutableLiveData<ContentState>()
    @JvmField val buttonEnabled = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, not text.
     */
    val errorResId = MutableLiveData<Int>()
    val selectedCarId = MutableLiveData<String>()

    /**
     * State starts as LOADING, and closeEvent already holds Unit when observers first attach.
     */
    /** The job launcher of the view model, under the name the scan callback uses. */
    val requestLauncher get() = jobs

    /** Errors of the flow put the loading state into ERROR through the error listener. */
    fun <T> Flow<T>.withErrorHandling(errorHandler: ErrorListener, state: MutableLiveData<ContentState>): Flow<T> =
        catchAndLoad(errorHandler, state)

    init {
        loadingState.value = ContentState.LOADING
        closeEvent.value = Unit
    }
}
