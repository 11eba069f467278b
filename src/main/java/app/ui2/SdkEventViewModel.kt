/*
 * Base view model that turns SDK events into one-off results for ActionObservingFragment. A
 * completed event is wrapped as SdkResult.Success and posted to completionResult, while closed and
 * failed events both call onFinished.
 */
package app.ui2

import android.net.Uri
import app.livedata.SingleLiveEvent as EventLiveData
import app.applicant.SdkEvent
import app.applicant.SdkResult
import app.logging.Logger
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper

abstract class SdkEventViewModel : BaseViewModel() {


    internal val documentResult = EventLiveData<EventWrapper<Document>>()
    internal val urlResult = EventLiveData<EventWrapper<Uri>>()
    internal val completionResult = EventLiveData<EventWrapper<SdkResult>>()

    override fun onSdkEvent(event: SdkEvent) {
        super.onSdkEvent(event)
        when (event) {
            is SdkEvent.Closed -> onFinished()
            is SdkEvent.Completed -> {
                val result = SdkResult.Success(event.result)
                Logger.debug("Completion the SDK with result - $result")
                completionResult.postValue(EventWrapper(result))
            }

            is SdkEvent.Failed -> onFinished()
        }
    }

    /**
     * Does nothing by default; subclasses override it to react when the SDK is closed or fails.
     */
    open fun onFinished() {

    }
}
