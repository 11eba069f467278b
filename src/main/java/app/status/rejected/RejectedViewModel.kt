package app.status.rejected

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.onboarding.OnboardingStatus
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.formatHtml
import state.ContentState
import tech.prirelix.global.R

/**
 * The rejected application status. A status update to approved opens the approved screen; the
 * button asks for help, and logout leaves for the splash screen.
 */
class RejectedViewModel(
    val statusRepository: AppLifecycleService,
    val logoutRepository: AuthService,
    val errorHandler: ErrorListener
) : BaseViewModel() {

    val uiState = MutableLiveData<ContentState>()
    val statusText = MutableLiveData<Spanned>()

    /** Set by the layout's button. */
    val buttonClickEvent = MutableLiveData<Unit>()

    val contentEvent = SingleLiveEvent<Unit>()
    val logoutEvent = SingleLiveEvent<Unit>()

    init {
        // Rebuilds the linked text on every theme change, passing the theme to formatHtml.
        themeLiveData.observeChanges {
            statusText.value = it.formatHtml(
                "www.company.example",
                "https://www.company.example",
                R.string.onbStatus_label_textWithLink
            )
        }
        // Each button press is handed on once as a completion.
        buttonClickEvent.observeChanges { completionEvent.value = Unit }
        jobs.launch("data", viewModelScope) {
            uiState.value = ContentState.CONTENT
            statusRepository.observeUpdateInfo()
                .catchByViewModel(errorHandler, uiState)
                .collect {
                    if (it == OnboardingStatus.APPROVED) {
                        statusRepository.shutdownApp()
                        contentEvent.value = Unit
                    }
                }
        }
    }

    /** The toolbar's navigation icon logs the user out. */
    fun onLogoutClicked() {
        viewModelScope.execute(errorHandler) {
            logoutRepository.logout()
            // Reached only after logout returns; a thrown error skips it.
            logoutEvent.value = Unit
        }
    }
}
