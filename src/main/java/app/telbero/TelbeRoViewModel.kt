/*
 * Drives a screen that watches the session's logged-in flag and shows a support link only to
 * logged-in users. The init block first collects the login flow into supportVisible and
 * supportUrl, moving uiState from loading to content. A theme observer then turns supportUrl into
 * a themed HTML link in contactLabel. onLogout ends the session and then fires logoutEvent.
 */
package app.telbero

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AuthService
import app.di.component2.StoreProvider
import app.livedata.observeChanges
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.map
import app.presentation.error.ErrorListener as CloseableRepository
import state.ContentState
import tech.prirelix.global.R

@Suppress("LeakingThis")
class TelbeRoViewModel(
    private val repository: CloseableRepository,
    private val session: AuthService,
    private val accountProvider: StoreProvider
) : BaseViewModel() {

    val uiState = MutableLiveData<ContentState>()
    val contactLabel = MutableLiveData<Spanned>()
    val supportVisible = MutableLiveData<Boolean>()
    val supportUrl = MutableLiveData<String>()
    val logoutEvent = SingleLiveEvent<Unit>()

    init {
        jobs.launch("isAuth", viewModelScope) {
            // Loading stays shown until the first login value arrives; errors from the flow are
            // passed to catchByViewModel together with uiState.
            uiState.value = ContentState.LOADING

            session.observeLoggedIn()
                .map { isAuth -> isAuth to accountProvider.splitBillStore.supportUrl }
                .catchByViewModel(repository, uiState)
                .collect { (isAuth, url) ->
                    supportVisible.value = isAuth
                    supportUrl.value = url
                    uiState.value = ContentState.CONTENT
                }
            session.observeLoggedIn()
        }

        themeLiveData.observeChanges { theme ->
            val url = supportUrl.value!!
                .replace("https://", "")
                .replace("http://", "")

            val contactSupport = """
                    <a href="${supportUrl.value}">$url</a>
                """

            contactLabel.value = HtmlCompat.fromHtml(
                ThemeUtils.getFormattedThemeString(
                    theme,
                    R.string.cc_label_contactSupport,
                    contactSupport
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }

    /**
     * Errors are handled by execute with repository; logoutEvent fires only if logout returns
     * without throwing.
     */
    fun onLogout() = viewModelScope.execute(repository) {
        session.logout()
        logoutEvent.value = Unit
    }
}
