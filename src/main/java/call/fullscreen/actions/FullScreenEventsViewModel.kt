/*
 * Holds two Unit-valued LiveData fields that serve as payload-free signals, one for closing and
 * one for chat.
 */
package call.fullscreen.actions

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

class FullScreenEventsViewModel : BaseViewModel() {
    val closeEvent = MutableLiveData<Unit>()
    val chatEvent = MutableLiveData<Unit>()
}
