/*
 * Loads one critical record for a notification id and later saves it on request. A value of title,
 * combined with the theme, starts a one-item fetch that InfoCollector receives; deleteNotification
 * then saves the record and posts the given event for navigation.
 */
package notification.docs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.RecordRepository
import app.livedata.combine
import app.offers.IconKind
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.dashboard.Dashboard
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.take
import state.ContentState

class NotificationUpdateDocsViewModel(
    val repository: RecordRepository,
    val dispatcher: ErrorListener
) : BaseViewModel() {

    val loadingState = MutableLiveData<ContentState>()

    val events = SingleLiveEvent<DocsEvent>()

    // Holds the id of the notification whose info is loaded
    val title = MutableLiveData<String>()

    var notification: Dashboard? = null
    var notificationTitle: String? = null
    var notificationVersion: Int? = null
    var notificationBody: String? = null

    /**
     * Requires notification to be set first, since its id is read with !!; the event is posted
     * only if saveRecord returns without throwing, because it runs after that call in the same
     * block.
     */
    fun deleteNotification(event: DocsEvent) {
        execute(viewModelScope, dispatcher, showProgress = true,
            block = {
                repository.saveRecord(IconKind.CRITICAL, notification!!.id)
                events.value = event
            })
    }

    init {
        // Each combined title and theme value launches a job under the fixed key
        // showCriticalNotification; loading is shown first, and take(1) ends collection after the
        // first record.
        combine(title, themeLiveData) { notificationId, theme ->
            jobs.launch("showCriticalNotification", viewModelScope) {
                loadingState.value = ContentState.LOADING
                repository.getRecord(IconKind.CRITICAL, notificationId)
                    .take(1)
                    .catchAndLoad(dispatcher, loadingState)
                    .collect(InfoCollector(this@NotificationUpdateDocsViewModel, theme))
            }
        }
    }
}
