/*
 * Drives navigation out of the bottom sheet: goNext wraps the R.id.toNextStage action in
 * ActionOnlyNavDirections, which carries no arguments, and posts it on navigationEvents for an
 * observer to carry out.
 */
package fennera.bottomsheet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import tech.prirelix.global.R

class FenneRaBottomSheetViewModel(
    val userRepository: ErrorListener,
) : BaseViewModel() {

    val navigationEvents = SingleLiveEvent<NavDirections>()

    fun goNext() {
        navigationEvents.setValue(
            ActionOnlyNavDirections(
                R.id.toNextStage,
            )
        )
    }

}
