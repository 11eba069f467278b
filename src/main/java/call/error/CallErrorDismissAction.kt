/*
 * Callback that dismisses the given CallErrorBottomSheetDialog whenever invoked, ignoring its Unit
 * argument.
 */
package call.error

import tech.prirelix.global.feature.call.error.CallErrorBottomSheetDialog

class CallErrorDismissAction(
    private val dialog: CallErrorBottomSheetDialog
) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        dialog.dismiss()
    }
}
