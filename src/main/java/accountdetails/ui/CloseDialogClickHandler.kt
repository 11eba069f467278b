/*
 * Navigates from the account details fragment to the close dialog for the given account id,
 * through navigateSafely.
 */
package accountdetails.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Close dialog click handler
class CloseDialogClickHandler(
    private val fragment: AccountDetailsFragment
) : (String) -> Unit {
    override fun invoke(accountId: String) {
        fragment.navigateSafely(ToAccountCloseDialogAction(accountId))
    }
}
