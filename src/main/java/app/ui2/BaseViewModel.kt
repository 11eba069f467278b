package app.ui2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.applicant.SdkEvent
import event.EventWrapper

/**
 * Base of the view models of the identity-check screens: the progress flag, the one-shot error and
 * support events the screens observe, and the SDK events the host passes on.
 */
abstract class BaseViewModel : ViewModel() {

    /** True while the screen waits for the SDK server. */
    val loading = MutableLiveData<Boolean>()

    /** A failure of the screen's work, to be shown once. */
    val errorEvent = MutableLiveData<EventWrapper<Exception>>()

    /** A request to show the support sheet, handled once. */
    val supportEvent = MutableLiveData<EventWrapper<Any>>()

    /** A link the user tapped, opened once by the screen. */
    val openUrlEvent = MutableLiveData<EventWrapper<Uri>>()

    /** The action of an error screen's button; it carries the screen's state. */
    val actionEvent = MutableLiveData<EventWrapper<Any?>>()

    fun onLinkClicked(url: String) {
        openUrlEvent.value = EventWrapper(Uri.parse(url))
    }

    fun createAction(): Any? = initialState

    /** The state the screen starts from; null when the screen keeps none. */
    open val initialState: Any? get() = defaultState()

    open fun defaultState(): Any? = null

    /** An event of the SDK (closed, completed, failed) delivered by the host. */
    open fun onSdkEvent(event: SdkEvent) {
    }
}
