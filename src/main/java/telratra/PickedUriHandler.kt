/*
 * Takes a picked document URI and rejects it with a themed size error when the resolver says it is
 * not small. Otherwise it stores the URI on the card side named by pickerState and then clears
 * that state.
 */
package telratra

import android.net.Uri
import app.ui.util.ThemeUtils
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.student.document.TelraTraFragment

internal class PickedUriHandler(
    private val fragment: TelraTraFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // The cast throws ClassCastException if the fragment holds a different view model type.
        val viewModel = fragment.viewModel as TelraTraViewModel
        if (!viewModel.uriResolver.isSmallFile(uri)) {
            viewModel.errorMessage.value = viewModel.themeLiveData.value?.let {
                ThemeUtils.getThemeString(it, R.string.card_label_pickerMaxSize)
            }
            // The early return leaves pickerState set, so the next pick still goes to the same
            // side.
            return
        }
        when (viewModel.pickerState) {
            PickerState.FRONT -> viewModel.frontUri.value = uri
            PickerState.BACK -> viewModel.backUri.value = uri
            else -> Unit
        }
        // When pickerState was already null, the URI is dropped and the state stays null.
        viewModel.pickerState = null
    }
}
