/*
 * Holds the notifications screen's observable state: a content state, the list of Dashboard items
 * and one-shot list actions. On creation it starts a named job that is handed this view model.
 */
package app.notifications.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.Dashboard
import app.di.component2.RecordRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState

class NotificationsViewModel(
    internal val repository: RecordRepository,
    internal val errorListener: ErrorListener
) : BaseViewModel() {

    val state = MutableLiveData<ContentState>()
    val notifications = MutableLiveData<List<Dashboard>>()
    val events = SingleLiveEvent<NotificationsListAction>()

    init {
        // Started in init and given viewModelScope, so the job is tied to the view model's
        // lifetime.
        launchNamed(
            name = "notifications",
            scope = viewModelScope,
            block = ObserveNotificationsJob(this)::invoke
        )
    }
}
