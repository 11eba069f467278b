/*
 * Holds three single-delivery Unit events and one retained Unit LiveData for the document picker,
 * with no logic of its own.
 */
package app.documents.picker

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class DocumentPickerViewModel : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()
    val resultEvent = SingleLiveEvent<Unit>()
    val retryEvent = SingleLiveEvent<Unit>()
    val selected = MutableLiveData<Unit>()
}
