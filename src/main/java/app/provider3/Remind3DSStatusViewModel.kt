/*
 * Builds the icon and message shown by a 3DS status dialog from the current theme and the dialog
 * parameters. Whenever combine2 runs its callback with a theme and parameters, the when picks the
 * success or failure branch. Each branch writes both iconData and messageData, so the two stay in
 * step.
 */
package app.provider3

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import app.livedata.combine2
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import app.livedata.EventChannel
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.card.Remind3DSStatusDialogParameters

class Remind3DSStatusViewModel : BaseViewModel() {

    val parametersData: MutableLiveData<Remind3DSStatusDialogParameters> = MutableLiveData()
    val iconData: MutableLiveData<Drawable?> = MutableLiveData()
    val messageData: MutableLiveData<Spannable?> = MutableLiveData()
    val renderEvents = EventChannel()

    init {
        combine2(themeLiveData, parametersData) { theme, parameters ->
            when (parameters) {
                is Remind3DSStatusDialogParameters.Success -> {
                    iconData.value = theme.getDrawable(R.drawable.ic_success_on_b)
                    // The format fills in the last four phone digits. If those digits start at
                    // index 20, the span below covers indices 16 to 24.
                    val message = SpannableString(
                        getFormattedString(
                            R.string.card_label_3DSPasswordHasBeenSentFormat,
                            parameters.phoneNumberLast4,
                        ),
                    )
                    // Resolves colorOnBackground from the active theme into the color value that
                    // the span paints with.
                    val mask = ThemeUtils.resolveAttrData(theme, com.ixrerex.dv.R.attr.colorOnBackground)
                    // The highlight also covers the 4 characters in front of the phone digits
                    message.setSpan(
                        ForegroundColorSpan(mask),
                        message.indexOf(parameters.phoneNumberLast4) - 4,
                        message.indexOf(parameters.phoneNumberLast4) + parameters.phoneNumberLast4.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    messageData.value = message
                }
                is Remind3DSStatusDialogParameters.Failed -> {
                    iconData.value = theme.getDrawable(R.drawable.ic_failed_on_bg_filled)
                    // A failure shows the description as given, with no coloured span.
                    messageData.value = SpannableString(parameters.description)
                }
            }
        }
    }
}
