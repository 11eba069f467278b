/*
 * Navigates from the approve-creation bottom sheet to the accounts destination, using
 * ToAccountsAction with its default arguments.
 */
package account.approve

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.add.AccountApproveCreationBottomSheetDialog

class NavigateToAccountsLambda(
    private val dialog: AccountApproveCreationBottomSheetDialog
) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        dialog.navigateSafely(
            ToAccountsAction()
        )
    }
}
