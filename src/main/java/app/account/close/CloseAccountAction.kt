/*
 * Sends the close-account bottom sheet to the accounts destination, with no account id and
 * createNewAccount false.
 */
package app.account.close

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.account.close.AccountCloseBottomSheetDialog

/**
 * Navigates to the accounts screen.
 */
internal class CloseAccountAction(
    private val dialog: AccountCloseBottomSheetDialog
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        dialog.navigateSafely(ToAccountsDirections(null, false))
    }
}
