/*
 * Navigates to the call error dialog, passing the given error id as its errorId argument.
 */
package callmenu

import app.fragment.navigateSafely
import tech.prirelix.global.feature.call.active.CallFragment

class ShowErrorDialogAction(private val fragment: CallFragment) : (Int) -> Unit {
    override fun invoke(errorId: Int) {
        fragment.navigateSafely(ToCallErrorDialogAction(errorId))
    }
}
