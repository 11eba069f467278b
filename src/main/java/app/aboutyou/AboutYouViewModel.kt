package app.aboutyou

import app.di.component2.AuthService
import app.livedata.EventChannel
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class AboutYouViewModel(
    val session: ErrorListener,
    val repository: AuthService
) : BaseViewModel() {
    /**
     * Receives one Unit for each logout that LogoutFunctionReference completes.
     */
    val logoutEvents = EventChannel()

    /** Fires when the screen asks to continue; the screen opens the help pages then. */
    val continueAction = EventChannel()

    /** The screen goes back to the splash screen once a logout has completed. */
    val splashNavigation: EventChannel
        get() = logoutEvents
}
