/*
 * Holds a selection, its options, selected and total counts, and a one-shot Int event stream.
 */
package student.verification.ui

import androidx.lifecycle.MutableLiveData
import app.camera.photo.TaggedObserver
import app.camera.photo.ViewStateObserver
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class StudentFlowViewModel : BaseViewModel() {
    var selection = MutableLiveData<Int>()
    val options = MutableLiveData<List<Int>>()
    val selectedCount = MutableLiveData<Int>()
    val totalCount = MutableLiveData<Int>()

    val events = SingleLiveEvent<Int>()

    init {
        // observeForever attaches both observers without a lifecycle owner, so they receive every
        // change from creation on.
        themeLiveData.observeForever(TaggedObserver(this, 10))
        selectedCount.observeForever(ViewStateObserver(this, 12))
    }
}
