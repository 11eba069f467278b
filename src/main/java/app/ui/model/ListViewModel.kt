package app.ui.model

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import state.ContentState

/** A view model of a screen that shows one list, whose state layout follows [contentState]. */
abstract class ListViewModel : BaseViewModel() {
    @JvmField
    val contentState = MutableLiveData<ContentState>()
}
