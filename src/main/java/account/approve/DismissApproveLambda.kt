/*
 * Closes the approve-creation bottom sheet when called; the Unit? value is ignored.
 */
package account.approve

import tech.prirelix.global.feature.account.add.AccountApproveCreationBottomSheetDialog

class DismissApproveLambda(
    private val dialog: AccountApproveCreationBottomSheetDialog
) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        dialog.dismiss()
    }
}
