package app.taltelio

import androidx.lifecycle.MutableLiveData
import app.di.component2.TopUpUseCase
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class TalteLioViewModel internal constructor(
        private val repository: TopUpUseCase,
        val dispatcher: ErrorListener
) : BaseViewModel() {

    val itemId: MutableLiveData<String> = MutableLiveData()
    val deleteDone = SingleLiveEvent<Unit>()

    suspend fun deleteCard() {
        // itemId is read once at call time; it must be set before the delete.
        val id = itemId.value
        repository.refundPayment(id!!)
        // deleteDone fires only after refundPayment returns, so a failed call sends no event.
        deleteDone.value = Unit
    }

}
