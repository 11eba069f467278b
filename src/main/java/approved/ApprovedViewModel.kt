package approved

import app.analytics.screen.ScreenAction
import app.ui.base.BaseViewModel
import domain.AppLifecycleRepository
import domain.AuthRepository
import app.di.component2.EventTracker
import errors.ErrorDispatcher
import app.livedata.SingleLiveEvent

/**
 * Dependencies are public because the job classes read them directly from the ViewModel.
 */
class ApprovedViewModel(
    val dispatcher: ErrorDispatcher,
    val repository: AppLifecycleRepository,
    val logoutUseCase: AuthRepository,
    val eventTracker: EventTracker
) : BaseViewModel() {

    val customerCreatedEvents = SingleLiveEvent<Unit>()

    val logoutEvents = SingleLiveEvent<Unit>()

    /**
     * Runs once per ViewModel instance, so Start is not tracked again when the fragment is
     * recreated.
     */
    init {
        eventTracker.trackScreen(ScreenAction.Start)
    }
}
