/*
 * Opens the 3-D Secure verification destination through navigateSafely and passes the given
 * verification as its only argument.
 */
package topup.amount

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.ThreeDSVerification
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class Show3DSLambda(private val fragment: AmountFragment)
    : Function1<ThreeDSVerification, Unit> {
    override operator fun invoke(verification: ThreeDSVerification) {
        fragment.navigateSafely(ToThreeDSVerificationDirections(verification))
    }
}
