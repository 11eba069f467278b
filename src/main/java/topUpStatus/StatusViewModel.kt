/*
 * Turns a StatusDialogResult and the theme into the dialog's visible state: success flag, title,
 * message and button text. Only the init block writes those four, and each has a read-only
 * LiveData view; closeEvent is a one-shot Boolean event that is not written here.
 */
package topUpStatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.StatusDialogResult

class StatusViewModel : BaseViewModel() {
    val successData = MutableLiveData<Boolean>()
    val titleData = MutableLiveData<String>()
    val messageData = MutableLiveData<String>()
    val buttonTextData = MutableLiveData<String>()
    /**
     * Input to the dialog: once set, it drives the combine2 block in init, which fills the four
     * output fields.
     */
    val resultData = MutableLiveData<StatusDialogResult>()

    val success: LiveData<Boolean> = successData
    val titleState: LiveData<String> = titleData
    val messageState: LiveData<String> = messageData
    val buttonTextState: LiveData<String> = buttonTextData
    val closeEvent = SingleLiveEvent<Boolean>()

    init {
        // Success gives its message and a done-button label; Failed gives its description and an
        // okay label; any other result leaves every field unchanged.
        themeLiveData.combine2(resultData) { theme, dialogResult ->
            when (dialogResult) {
                is StatusDialogResult.Success -> {
                    successData.setValue(true)
                    theme.loadStringInto(R.string.general_label_success, titleData)
                    messageData.setValue(dialogResult.message)
                    theme.loadStringInto(R.string.general_button_doneWithThisScreen, buttonTextData)
                }

                is StatusDialogResult.Failed -> {
                    successData.setValue(false)
                    theme.loadStringInto(R.string.general_button_requestFailed, titleData)
                    messageData.setValue(dialogResult.description)
                    theme.loadStringInto(R.string.general_button_okay, buttonTextData)
                }

                else -> {}
            }
        }
    }
}
