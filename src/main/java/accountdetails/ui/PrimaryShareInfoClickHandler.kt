/*
 * Ignores its Unit argument and navigates to the primary account share info screen with the
 * account id the fragment holds at call time.
 */
package accountdetails.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.account.details.AccountDetailsFragment

// Primary share info click handler
class PrimaryShareInfoClickHandler(
    private val fragment: AccountDetailsFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val value = fragment.accountId

        fragment.navigateSafely(ToPrimaryAccountShareInfoAction(value))
    }
}
