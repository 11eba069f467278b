/*
 * Navigates the fragment to the status destination, passing the failed result through
 * ToStatusDirections and the navigateSafely helper.
 */
package app.topup.debit

import tech.prirelix.global.feature.topUp.debit.DebitCardFragment
import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.StatusDialogResult

class StatusDialogHandler(private val fragment: DebitCardFragment) : (StatusDialogResult.Failed) -> Unit {
    override fun invoke(result: StatusDialogResult.Failed) {
        fragment.run {
            navigateSafely(ToStatusDirections(result))
        }
    }
}
