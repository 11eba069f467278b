/*
 * Holds the underage screen's state. Content state and the message text are LiveData, and
 * navigation and logout are one-shot events. userRepository and errorHandler are public, so
 * UnderageLogoutLambda can run logout from outside the view model.
 */
package underage

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import app.di.component2.AuthService
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.formatHtml
import tech.prirelix.global.R

class UnderageViewModel(
    val userRepository: AuthService,
    val errorHandler: ErrorListener
) : BaseViewModel() {

    val stateLiveData = MutableLiveData<ContentState>()
    val textLiveData = MutableLiveData<Spanned>()
    val navigationEvent = SingleLiveEvent<Unit>()
    val logoutEvent = SingleLiveEvent<Unit>()

    init {
        // Rebuilds the message from the string resource each time observeChanges delivers a theme,
        // so textLiveData follows the current theme.
        themeLiveData.observeChanges {
            val message = it.formatHtml("www.company.example",
                "https://www.company.example",
                R.string.onbStatus_label_textWithLink)
            textLiveData.value = message
        }
    }
}
