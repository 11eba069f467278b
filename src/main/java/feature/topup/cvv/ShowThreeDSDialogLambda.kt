/*
 * Moves the CVV fragment to the 3-D Secure verification screen and carries the verification data
 * as the navigation argument.
 */
package feature.topup.cvv

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.feature.topUp.cvv.CvvFragment

class ShowThreeDSDialogLambda(private val fragment: CvvFragment) : (ThreeDSVerification) -> Unit {
    override fun invoke(threeDSVerification: ThreeDSVerification) {
        fragment.navigateSafely(ToThreeDSVerification(threeDSVerification))
    }
}
