/*
 * Fills the toolbar-style uiState of a call error screen from an error number and the current
 * theme. The block given to combine2 receives the value of icon as errorId together with the
 * theme. It sets a fixed drawable, themed okay-button text, and a title and subtitle that are
 * formatted with the number as text. Back on uiState fires closeEvent.
 */
package call.error

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import phone.countrypicker.ToolbarState
import phone.countrypicker.ToolbarStateImpl
import app.ui.util.ThemeUtils
import app.livedata.combine2
import tech.prirelix.global.R
import app.livedata.SingleLiveEvent

class CallErrorViewModel : BaseViewModel() {

    val icon = MutableLiveData<Int>()

    val closeEvent = SingleLiveEvent<Unit>()

    val uiState: ToolbarState = ToolbarStateImpl(
        onBack = { closeEvent.value = Unit }
    )

    init {
        combine2(icon, themeLiveData) { errorId, theme ->
            uiState.icon.value = R.drawable.faq_ic_call_error_indicator_on_sf
            uiState.title.value = ThemeUtils.getFormattedThemeString(
                theme, R.string.faq_label_errorTitle,
                errorId.toString()
            )
            uiState.subtitle.value = ThemeUtils.getFormattedThemeString(
                theme, R.string.faq_label_errorSubtitle,
                errorId.toString()
            )
            uiState.buttonText.value = ThemeUtils.getThemeString(theme, R.string.general_button_okay)
        }
    }
}
