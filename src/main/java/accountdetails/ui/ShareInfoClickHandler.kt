/*
 * Ignores its Unit argument and navigates to the account share info screen with the fragment's
 * current account id.
 */
package accountdetails.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Share info click handler
class ShareInfoClickHandler(
    private val fragment: AccountDetailsFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val value = fragment.accountId

        fragment.navigateSafely(ToAccountShareInfoAction(value))
    }
}
