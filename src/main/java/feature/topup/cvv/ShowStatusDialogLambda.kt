/*
 * Moves the CVV fragment to the status screen and passes the dialog result as the navigation
 * argument.
 */
package feature.topup.cvv

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.StatusDialogResult
import tech.prirelix.global.feature.topUp.cvv.CvvFragment

class ShowStatusDialogLambda(private val fragment: CvvFragment) : (StatusDialogResult) -> Unit {
    override fun invoke(result: StatusDialogResult) {
        fragment.navigateSafely(ToStatus(result))
    }
}
