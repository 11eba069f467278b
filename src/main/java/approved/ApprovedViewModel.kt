/*
 * Holds the approved-status screen's services and two one-shot events: the customer-created job
 * fires customerCreatedEvents, and the logout job fires logoutEvents. The jobs read the services
 * and events straight from this class, so these fields stay public.
 */
package approved

import app.analytics.screen.ScreenAction
import app.ui.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent

class ApprovedViewModel(
    val dispatcher: ErrorListener,
    val repository: AppLifecycleService,
    val logoutUseCase: AuthService,
    val eventTracker: EventTracker
) : BaseViewModel() {

    val customerCreatedEvents = SingleLiveEvent<Unit>()

    val logoutEvents = SingleLiveEvent<Unit>()

    init {
        // The Start action is tracked once per view model instance, and a view model outlives view
        // recreation.
        eventTracker.trackScreen(ScreenAction.Start)
    }

    /** The action button: the app is initialized for the new customer, then the splash opens. */
    fun onSplashClicked() {
        viewModelScope.execute(dispatcher) {
            ApprovedCustomerCreatedJob(this@ApprovedViewModel).run()
        }
    }
}
